/*
 * Presenter contract for the practice-done view; like the practice-do contract, it only loads
 * result analysis through the analysis model.
 */
package com.ralrivel.blessonstu.modules.practice.presenter;

import com.ralrivel.blessonstu.modules.practice.model.IAnalyzeModel;
import com.ralrivel.blessonstu.modules.practice.view.IPracticeDoneView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IPracticeDonePresenter extends IAeduMvpPresenter<IPracticeDoneView, IAnalyzeModel>{

    /**
     * 功能描述:加载分析情况
     **/
    void queryAnalyze(Map map);

}
