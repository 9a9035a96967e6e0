package com.ralrivel.blessonstu.modules.takecourse.presenter;

import com.ralrivel.blessonstu.modules.takecourse.model.ISubjectAndPublicCourseModel;
import com.ralrivel.blessonstu.modules.takecourse.view.ISpecialAndPublicCourseView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

/**
 * All list requests share the manual-refresh flag, grade, subject, ad click, period and refresh
 * values. Only the grouped request leaves out subjectCode.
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
    void requestSubjectCourseData(boolean manualFreshFlag, String gradeCode, String subjectCode, int adclicks, int period, int isRefresh);

    /**
     * 公开课列表
     *
     * @param manualFreshFlag
     * @param gradeCode
     * @param subjectCode
     * @param adclicks
     * @param period
     * @param isRefresh
     */
    void requestPublicCourseData(boolean manualFreshFlag, String gradeCode, String subjectCode, int adclicks, int period, int isRefresh);

    /**
     * 精品课列表
     *
     * @param manualFreshFlag
     * @param gradeCode
     * @param subjectCode
     * @param adclicks
     * @param period
     * @param isRefresh
     */
    void requestExcellentListData(boolean manualFreshFlag, String gradeCode, String subjectCode, int adclicks, int period, int isRefresh);

    /**
     * 试听课程的数据接收
     *
     * @param manualFreshFlag
     * @param gradeCode
     * @param subjectCode
     * @param adclicks
     * @param period
     * @param isRefresh
     */
    void requestTryCourseData(boolean manualFreshFlag, String gradeCode, String subjectCode, int adclicks, int period, int isRefresh);

    /**
     * 组合课程的数据接收
     *
     * @param manualFreshFlag
     * @param gradeCode
     * @param adclicks
     * @param period
     * @param isRefresh
     */
    void requestGroupedCourseData(boolean manualFreshFlag, String gradeCode, int adclicks, int period, int isRefresh);
}
