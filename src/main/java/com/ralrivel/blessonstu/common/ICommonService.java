/*
 * Retrofit service that form-encodes the map as a POST body and sends it to a URL given on each
 * call, replacing the base URL.
 */
package com.ralrivel.blessonstu.common;

import com.ralrivel.http.ResponseJsonString;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 支持动态url的service
 */
public interface ICommonService {
    @POST
    @FormUrlEncoded
    Call<ResponseJsonString> post(@Url String url, @FieldMap Map<String, String> params);
}
