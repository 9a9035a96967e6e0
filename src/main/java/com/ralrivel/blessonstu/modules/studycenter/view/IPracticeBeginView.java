/*
 * View callbacks for the screen that starts a practice exam. One receives the exam info to
 * display; the other two report whether exam statistics were obtained or none were available.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import com.ralrivel.blessonstu.modules.practice.vo.ExamStatisticsVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.ExamInfoVO;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IPracticeBeginView extends IAeduMvpView {

    /**
     * 获取到考试信息后，初始化考试信息
     *
     * @param examInfo
     */
    void initPracticeInfo(ExamInfoVO examInfo);

    /**
     * 获取考试结果成功
     *
     * @param examStatisticsDto
     */
    void onPracticeResultGot(ExamStatisticsVO examStatisticsDto);

    /**
     * 获取考试结果失败
     */
    void onPracticeNoResult();
}
