/*
 * Forwards each trail-course request map unchanged to the matching course service call and
 * enqueues it with the caller's callback. No cache is consulted and no parameters are added.
 */
package com.ralrivel.blessonstu.modules.takecourse.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.takecourse.service.ITakeCourseService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class TrailCourseModel implements ITrailCourseModel {

    /**
     * Service proxy obtained once per model instance and shared by the three request methods.
     */
    ITakeCourseService iTakeCourseService = ApiServiceManager.getService(ITakeCourseService.class);

    @Override
    public void requestTrailCourseDatas(Map<String, String> map, CommonCallback callback) {
        iTakeCourseService.requestTrailCourseDatas(map).enqueue(callback);
    }

    @Override
    public void getTrailCourse(Map<String, String> map, CommonCallback callback) {
        iTakeCourseService.getTrailCourse(map).enqueue(callback);
    }

    @Override
    public void requestTrailGradeDatas(Map<String, String> map, CommonCallback callback) {
        // The interface name requestTrailGradeDatas maps onto the service's getTrailGradeDatas.
        iTakeCourseService.getTrailGradeDatas(map).enqueue(callback);
    }
}
