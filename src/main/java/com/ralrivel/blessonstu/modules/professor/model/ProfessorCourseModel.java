/*
 * Implements the progress model by fetching the HTTP service once from ApiServiceManager at
 * construction and forwarding each parameter map to it.
 */
package com.ralrivel.blessonstu.modules.professor.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.professor.service.IHttpProfessorCourseService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class ProfessorCourseModel implements IProfessorCourseModel {

    IHttpProfessorCourseService mProfessorCourseService;

    public ProfessorCourseModel() {
        this.mProfessorCourseService = ApiServiceManager.getService(IHttpProfessorCourseService.class);
    }

    @Override
    public void uploadVideoLength(Map<String, String> params, CommonCallback listener) {
        // Retrofit's enqueue sends the request asynchronously, so this method returns at once and
        // the listener receives the response or the error later.
        mProfessorCourseService.uploadVideoLength(params).enqueue(listener);
    }
}
