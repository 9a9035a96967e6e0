/*
 * Declares a Retrofit service whose only method form-posts the caller's map to the v2 image-code
 * path and parses the reply as VerifyUCenterImageVO.
 */
package com.ralrivel.blessonstu.modules.auth.service;

import com.ralrivel.blessonstu.modules.auth.VO.VerifyUCenterImageVO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IVerifyCodeService {

    /**
     * 获取图片验证码v2
     */
    @POST("common/v2/randUceterImage.do")
    @FormUrlEncoded
    Call<VerifyUCenterImageVO>getUCenterVerifyCodeImage(@FieldMap Map<String, String> map);
}
