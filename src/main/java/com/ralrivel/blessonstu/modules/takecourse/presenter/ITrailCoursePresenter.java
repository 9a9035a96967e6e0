package com.ralrivel.blessonstu.modules.takecourse.presenter;

import com.ralrivel.blessonstu.modules.takecourse.model.ITrailCourseModel;
import com.ralrivel.blessonstu.modules.takecourse.view.ITrailCourseView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface ITrailCoursePresenter extends IAeduMvpPresenter<ITrailCourseView, ITrailCourseModel> {
    /**
     * Trial grades are scoped by organization code.
     */
    void requestTrailGradeDatas(String organizationCode);

    void requestTrailCourseDatas(String organizationCode, String gradeCode);

    /**
     * Unlike the other requests, the first parameter is an int: the list group position, not a code.
     */
    void getTrailCourse(int groupPosition, String trainId, String trainTopicId);
}
