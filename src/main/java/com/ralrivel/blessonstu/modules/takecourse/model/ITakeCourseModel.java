/*
 * Contract for the course-selection model. Organization, grade and specialty lookups take a query
 * map or nothing, and gift-flag, per-user and per-grade queries sit beside them, all answering
 * through a CommonCallback.
 */
package com.ralrivel.blessonstu.modules.takecourse.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface ITakeCourseModel extends IAeduMvpModel {

    void requestOrganization(CommonCallback callback);

    void requestGradeData(Map<String, String> map, CommonCallback callback);

    void requestSpecialtyData(Map<String, String> map, CommonCallback callback);


    void queryGiftFlag(CommonCallback callback);

    void queryByGradeCode(Map map, CommonCallback callback);

    void queryByUser(CommonCallback callback);

    void queryByUserV2(CommonCallback callback);
}
