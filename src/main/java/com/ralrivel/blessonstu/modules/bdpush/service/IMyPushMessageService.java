/*
 * Retrofit declarations for two form-encoded POSTs; each map entry becomes one form field.
 */
package com.ralrivel.blessonstu.modules.bdpush.service;

import com.ralrivel.http.http.EmptyVO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IMyPushMessageService {
    @FormUrlEncoded
    @POST("login/updateToken.do")
    Call<EmptyVO> postUserChannelId(@FieldMap Map<String, String> requestParam);

    @FormUrlEncoded
    @POST("mobile/message/incrClickCount.do")
    Call<EmptyVO> clickNotification(@FieldMap Map<String, String> requestParam);
}
