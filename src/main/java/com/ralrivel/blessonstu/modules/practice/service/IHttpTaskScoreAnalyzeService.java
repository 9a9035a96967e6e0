/*
 * Retrofit interface that posts form fields to the exam statistics endpoint; the response body is
 * converted straight into an ExamStatisticsVO.
 */
package com.ralrivel.blessonstu.modules.practice.service;

import com.ralrivel.blessonstu.modules.practice.vo.ExamStatisticsVO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IHttpTaskScoreAnalyzeService {
    @FormUrlEncoded
    @POST("mobile/exam/viewExamStatistics.do")
    Call<ExamStatisticsVO> queryExamStatistics(@FieldMap Map<String, String> params);

}
