package com.ralrivel.blessonstu.modules.takecourse.presenter;

import com.ralrivel.blessonstu.modules.takecourse.model.ITrailCourseModel;
import com.ralrivel.blessonstu.modules.takecourse.view.ITrailCourseView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface ITrailCoursePresenter extends IAeduMvpPresenter<ITrailCourseView, ITrailCourseModel> {
    /**
     * Trial grades are scoped by organization code.
     */
    void requestTrailGradeDatas(String organizationCode);

    void requestTrailCourseDatas(String organizationCode, String nodeId);

    /**
     * Unlike the other requests, gradeCode is an int here.
     */
    void getTrailCourse(final int gradeCode, String planId, String nodeId);
}
