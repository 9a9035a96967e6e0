/*
 * Declares a single-method Retrofit service that form-posts the caller's String map to the v4
 * SMS-code path and expects an EmptyVO body.
 */
package com.ralrivel.blessonstu.modules.auth.service;

import com.ralrivel.http.http.EmptyVO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ISendSmsService {
    /**
     * 发送短信验证码
     */
    @POST("mobile/sms/v4/sendUcenterSms.do")
    @FormUrlEncoded
    Call<EmptyVO> sendUCenterSms(@FieldMap Map<String, String> map);
}
