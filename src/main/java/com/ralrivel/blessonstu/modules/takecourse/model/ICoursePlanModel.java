/*
 * Contract with one method, fetching preview resource data into a CommonCallback.
 */
package com.ralrivel.blessonstu.modules.takecourse.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface ICoursePlanModel extends IAeduMvpModel {
    void requestProfesserCourseData(Map<String, String> params, CommonCallback callback);
}
