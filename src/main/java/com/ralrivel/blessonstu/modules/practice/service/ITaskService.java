/*
 * Retrofit interface whose single call posts form fields to the start-exam endpoint and yields the
 * raw response as ResponseJsonString.
 */
package com.ralrivel.blessonstu.modules.practice.service;

import com.ralrivel.http.ResponseJsonString;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ITaskService {

    @FormUrlEncoded
    @POST("mobile/exam/startExam.do")
    Call<ResponseJsonString> startExam(@FieldMap Map<String, String> map);
}
