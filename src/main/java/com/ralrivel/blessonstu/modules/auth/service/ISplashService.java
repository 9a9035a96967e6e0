/*
 * Declares a Retrofit service with one form-encoded POST to common/secretVersion.do, whose
 * response body is parsed as SecretVersionVO.
 */
package com.ralrivel.blessonstu.modules.auth.service;

import com.ralrivel.blessonstu.modules.login.vo.SecretVersionVO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ISplashService {
    @POST("common/secretVersion.do")
    @FormUrlEncoded
    Call<SecretVersionVO> secretVersion(@FieldMap Map<String, String> map);
}
