/*
 * Contract for trail-course requests; each of its three methods takes its query parameters as a
 * string map and reports through a CommonCallback.
 */
package com.ralrivel.blessonstu.modules.takecourse.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface ITrailCourseModel extends IAeduMvpModel {

    void requestTrailGradeDatas(Map<String, String> map, CommonCallback callback);

    void requestTrailCourseDatas(Map<String, String> map, CommonCallback callback);

    void getTrailCourse(Map<String, String> map, CommonCallback callback);
}
