/*
 * Navigation callbacks that open either the question screen or the detail screen for one homework
 * detail.
 */
package com.ralrivel.blessonstu.modules.homework.view;

import com.ralrivel.blessonstu.modules.homework.vo.HwkDetailVO;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IHomeworkView extends IAeduMvpView {
    void jumpToHwkQuestion(HwkDetailVO hwkDetailVO);

    void jumpToHwkDetail(HwkDetailVO hwkDetailVO);
}
