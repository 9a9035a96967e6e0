/*
 * View callbacks for the paper-answering screen: one receives the score statistics, and the other
 * signals that the score is still being calculated.
 */
package com.ralrivel.blessonstu.modules.practice.view;

import com.ralrivel.blessonstu.modules.practice.vo.ExamStatisticsVO;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IPracticeDoView extends IAeduMvpView {
    /**
     * 显示成绩统计信息
     * @param examStatisticsVO
     */
    void onPracticeResultGot(ExamStatisticsVO examStatisticsVO);

    /**
     * 成绩正在计算
     */
    void onPracticeNoResult();
}
