/*
 * Loads a practice's analysis content, using a cached copy of the viewPractice request when one
 * exists and asking the server otherwise.
 */
package com.ralrivel.blessonstu.modules.practice.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.practice.service.IHttpExerciseVersionAndBookName;
import com.ralrivel.http.ApiServiceManager;
import com.ralrivel.http.ResponseJsonString;
import com.ralrivel.http.http.CacheRequest;

import java.util.Map;

import retrofit2.Response;

public class ExerciseCheckAnalysisWebModel implements IExerciseCheckAnalysisWebModel{
    @Override
    public void getCheckAnalysis(Map<String, String> map, CommonCallback callback) {
        //用户判断缓存中Cache表中是否有相应的retrofitRequest，
        CacheRequest request = new CacheRequest("mobile/student/lessonthreepractice/viewPractice.do", map, ResponseJsonString.class);
        CacheRequest.Result result = request.request();
        if (result != null) {
            // On a cache hit the callback runs synchronously on the calling thread with a null
            // Call, so handlers must not rely on the Call.
            callback.onResponse(null, Response.success(result.getResult()));
        } else {
            ApiServiceManager.getService(IHttpExerciseVersionAndBookName.class).getCheckAnalasisWeb(map).enqueue(callback);
        }
    }
}
