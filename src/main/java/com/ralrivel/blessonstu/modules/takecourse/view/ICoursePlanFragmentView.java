/*
 * View contract for the course plan screen, which receives preview course data and loading-state
 * calls.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import com.ralrivel.blessonstu.modules.takecourse.vo.ProfesserCourseVo;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 课程计划界面的view接口
 */
public interface ICoursePlanFragmentView extends IAeduMvpView {

    void initPreviewCourse(ProfesserCourseVo previewProduct);

    /**
     * 展示加载
     */
    void showLoading();

    void dismissLoading();
}
