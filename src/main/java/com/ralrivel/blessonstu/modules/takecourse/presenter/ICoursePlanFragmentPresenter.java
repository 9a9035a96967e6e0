package com.ralrivel.blessonstu.modules.takecourse.presenter;

import com.ralrivel.blessonstu.modules.takecourse.model.ICoursePlanModel;
import com.ralrivel.blessonstu.modules.takecourse.view.ICoursePlanFragmentView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

/**
 * 功能描述：课程计划Fragment 接口
 */
public interface ICoursePlanFragmentPresenter extends IAeduMvpPresenter<ICoursePlanFragmentView,ICoursePlanModel> {
    /**
     * 获取演讲课程数据
     * @param previewCourseId
     */
    void requestPreviewCourse(String previewCourseId);
}
