/*
 * View contract for the specialty and public course screen. It receives the full grade list for
 * its grade popup, course data tagged with whether the grade changed, and calls to show or
 * hide a loading dialog.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import com.ralrivel.blessonstu.modules.takecourse.vo.GradeVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.TakeCourseProductsVo;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 专业课与公共课的view接口
 */
public interface ISpecialAndPublicCourseView extends IAeduMvpView {

    /**
     * 显示加载对话框
     */
    void showLoadingDialog();

    /**
     * 隐藏加载对话框
     */
    void dismissLoadingDialog();

    void initSelectedGradePop(GradeVo allGradeList);

    void initCourseData(boolean isGradeChanged, TakeCourseProductsVo takeCourseProductsData);
}
