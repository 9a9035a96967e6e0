/*
 * Fetches a practice's exam statistics: the caller's map is sent as the request parameters, and
 * the reply arrives asynchronously at the given callback.
 */
package com.ralrivel.blessonstu.modules.practice.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.practice.service.IHttpTaskScoreAnalyzeService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class AnalyzeModel implements IAnalyzeModel {
    /**
     * 功能描述: 加载分析结果（分化图、答对率、得分率和用时）
     **/
    @Override
    public void queryAnalyze(Map map, CommonCallback callback) {
        ApiServiceManager.getService(IHttpTaskScoreAnalyzeService.class).queryExamStatistics(map).enqueue(callback);
    }
}
