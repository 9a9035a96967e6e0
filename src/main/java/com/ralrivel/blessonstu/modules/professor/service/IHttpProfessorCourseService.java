/*
 * Retrofit interface with one form-encoded POST to the study-progress endpoint. Each map entry is
 * sent as a form field, and the reply is read as EmptyVO.
 */
package com.ralrivel.blessonstu.modules.professor.service;

import com.ralrivel.http.http.EmptyVO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IHttpProfessorCourseService {

    /**
     * 上传学习进度
     * @param params
     * @return
     */
    @POST("mobile/study/activity/video/change.do")
    @FormUrlEncoded
    Call<EmptyVO> uploadVideoLength(@FieldMap Map<String, String> params);
}
