/*
 * View callbacks for the practice task screen: error text, task detail refresh, score statistics
 * or no-result states, plus refreshUnNormal.
 */
package com.ralrivel.blessonstu.modules.practice.view;

import com.ralrivel.blessonstu.modules.practice.vo.ExamStatisticsVO;
import com.ralrivel.blessonstu.modules.practice.vo.TaskDetailVO;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IPracticetaskView extends IAeduMvpView {

    void showError(String msg);

    void refreshTaskDetail(TaskDetailVO body);

    void onPracticeResultGot(ExamStatisticsVO examStatisticsVO);

    void onPracticeNoResult();

    void refreshUnNormal();
}
