/*
 * Fetches preview resources for the course plan screen through a class-wide ITakeCourseService and
 * queues the call, leaving the result to the given CommonCallback.
 */
package com.ralrivel.blessonstu.modules.takecourse.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.takecourse.service.ITakeCourseService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class CoursePlanModel implements ICoursePlanModel {
    private static final ITakeCourseService iTakeCourseService = ApiServiceManager.getService(ITakeCourseService.class);

    @Override
    public void requestProfesserCourseData(Map<String, String> params, CommonCallback callback) {
        iTakeCourseService.requestPreviewResourseData(params).enqueue(callback);
    }
}
