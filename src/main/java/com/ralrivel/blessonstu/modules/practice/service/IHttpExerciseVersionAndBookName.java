/*
 * Retrofit interface that posts a form-encoded field map to the practice view endpoint and returns
 * the raw response wrapped in ResponseJsonString.
 */
package com.ralrivel.blessonstu.modules.practice.service;

import com.ralrivel.http.ResponseJsonString;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 练习的-查看得分情况
 */

public interface IHttpExerciseVersionAndBookName {
    @FormUrlEncoded
    @POST("mobile/student/lessonthreepractice/viewPractice.do")
    Call<ResponseJsonString> getCheckAnalasisWeb(@FieldMap Map<String, String> map);
}
