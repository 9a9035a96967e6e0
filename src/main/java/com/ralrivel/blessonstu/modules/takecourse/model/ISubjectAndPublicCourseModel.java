/*
 * Contract for models that fetch paged course lists and grade data, each delivering its result
 * through a CommonCallback passed in instead of a return value. The four list methods share one
 * parameter shape of grade, organization, page size, page number and total count. The grouped list
 * is keyed by a product group id instead, and grade data needs only the organization.
 */
package com.ralrivel.blessonstu.modules.takecourse.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface ISubjectAndPublicCourseModel extends IAeduMvpModel {

    void requestPublicCourseData(String gradeCode, String organizationCode, int pageSize, int pageNo, int totalCount, CommonCallback callback);

    void requestSubjectCourseData(String gradeCode, String organizationCode, int pageSize, int pageNo, int totalCount, CommonCallback callback);

    void requestTryCourseData(String gradeCode, String organizationCode, int pageSize, int pageNo, int totalCount, CommonCallback callback);

    void requestExcellentListData(String gradeCode, String organizationCode, int pageSize, int pageNo, int totalCount, CommonCallback callback);

    void requestGroupedCourseData(String productGroupId, int pageSize, int pageNo, int totalCount, CommonCallback callback);

    void requestGradeData(String organizationCode, CommonCallback callback);
}
