/*
 * Retrofit endpoint: each map entry becomes a form-encoded field of a POST to a path relative to
 * the client's base URL, and the reply is parsed into ConsultShortLinkVO.
 */
package com.ralrivel.blessonstu.modules.consult.service;

import com.ralrivel.blessonstu.modules.consult.vo.ConsultShortLinkVO;
import com.ralrivel.http.http.HttpUrls;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IConsultShortLinkService {
    /**
     * 获取短链
     */
    @FormUrlEncoded
    @POST(HttpUrls.CONSULT_SHORT_LINK)
    Call<ConsultShortLinkVO> shortLinkList(@FieldMap Map<String,String> map);
}
