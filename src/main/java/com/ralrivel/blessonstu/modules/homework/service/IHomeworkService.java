/*
 * Defines two Retrofit POST endpoints, relative to the client's base URL. Each sends the map's
 * entries as form-encoded fields and returns a Call for the model to enqueue.
 */
package com.ralrivel.blessonstu.modules.homework.service;

import com.ralrivel.blessonstu.modules.homework.vo.HwkDetailWrapVO;
import com.ralrivel.http.http.EmptyVO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IHomeworkService {
    /**
     * Each map entry becomes one name=value field in the form body.
     */
    @FormUrlEncoded
    @POST("mobile/study/activity/homework/study.do")
    Call<HwkDetailWrapVO> queryHwkDetail(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("mobile/study/activity/homework/save.do")//同时含有@FormUrlEncoded和@FieldMap或@Field注释才有效果
    Call<EmptyVO> saveHomework(@FieldMap Map<String, String> map);
}
