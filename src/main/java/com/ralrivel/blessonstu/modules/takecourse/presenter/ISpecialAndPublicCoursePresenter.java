package com.ralrivel.blessonstu.modules.takecourse.presenter;

import com.ralrivel.blessonstu.modules.takecourse.model.ISubjectAndPublicCourseModel;
import com.ralrivel.blessonstu.modules.takecourse.view.ISpecialAndPublicCourseView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

/**
 * All list requests share the grade-changed flag, grade code, organization code, page size, page
 * number and total count. Only the grouped request takes productGroupId in place of the two codes.
 */
public interface ISpecialAndPublicCoursePresenter extends IAeduMvpPresenter<ISpecialAndPublicCourseView, ISubjectAndPublicCourseModel> {
    /**
     * Grades are looked up by organization code.
     */
    void requestGradeData(String organizationCode);

    /**
     * Subject course list. It takes the same parameters as the public, excellent and trial course
     * requests.
     */
    void requestSubjectCourseData(boolean isGradeChanged, String gradeCode, String organizationCode, int pageSize, int pageNo, int totalCount);

    /**
     * 公开课列表
     *
     * @param isGradeChanged
     * @param gradeCode
     * @param organizationCode
     * @param pageSize
     * @param pageNo
     * @param totalCount
     */
    void requestPublicCourseData(boolean isGradeChanged, String gradeCode, String organizationCode, int pageSize, int pageNo, int totalCount);

    /**
     * 精品课列表
     *
     * @param isGradeChanged
     * @param gradeCode
     * @param organizationCode
     * @param pageSize
     * @param pageNo
     * @param totalCount
     */
    void requestExcellentListData(boolean isGradeChanged, String gradeCode, String organizationCode, int pageSize, int pageNo, int totalCount);

    /**
     * 试听课程的数据接收
     *
     * @param isGradeChanged
     * @param gradeCode
     * @param organizationCode
     * @param pageSize
     * @param pageNo
     * @param totalCount
     */
    void requestTryCourseData(boolean isGradeChanged, String gradeCode, String organizationCode, int pageSize, int pageNo, int totalCount);

    /**
     * 组合课程的数据接收
     *
     * @param isGradeChanged
     * @param productGroupId
     * @param pageSize
     * @param pageNo
     * @param totalCount
     */
    void requestGroupedCourseData(boolean isGradeChanged, String productGroupId, int pageSize, int pageNo, int totalCount);
}
