/*
 * View contract for the trial course screen. It receives course data or a no-data signal, the
 * outcome of claiming a trial course, grade data and loading state. A claim's success and failure
 * arrive through separate methods with identical parameters, so the view branches on which one was
 * called and can still read the status code, message, group position and data in both cases.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import com.ralrivel.blessonstu.modules.takecourse.vo.GetTrailCourseVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.GradeVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.TrailCourseVo;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface ITrailCourseView extends IAeduMvpView {

    /**
     * 初始化课程界面数据
     * @param trailCourseData
     */
    void initTrailCourseDatas(TrailCourseVo trailCourseData);
    /**
     * 初始化课程界面空数据（请求到接口，只是后台没数据，回调到onSuccess，空数据需要显示到界面上）
     */
    void initTrailCourseNoDatas();

    /**
     * 试听课程领取课程成功
     * @param statusCode
     * @param message
     * @param groupPosition
     * @param data
     */
    void initGetTrailCourse(int statusCode, String message, int groupPosition, GetTrailCourseVo data);
    /**
     * 试听课程领取课程失败
     * @param statusCode
     * @param message
     * @param groupPosition
     * @param data
     */
    void initGetTrailCourseError(int statusCode, String message, int groupPosition, GetTrailCourseVo data);

    /**
     * 初始化年级数据
     * @param gradeAllData
     */
    void initTrailGradeDatas(GradeVo gradeAllData);

    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 隐藏加载
     */
    void dismissLoading();
}
