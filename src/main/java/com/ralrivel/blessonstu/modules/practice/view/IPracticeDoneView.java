/*
 * Callbacks for the waiting screen shown after submission: either the score statistics arrived, or
 * no result exists yet.
 */
package com.ralrivel.blessonstu.modules.practice.view;

import com.ralrivel.blessonstu.modules.practice.vo.ExamStatisticsVO;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IPracticeDoneView extends IAeduMvpView {
    void onPracticeResultGot(ExamStatisticsVO examStatisticsVO);

    void onPracticeNoResult();
}
