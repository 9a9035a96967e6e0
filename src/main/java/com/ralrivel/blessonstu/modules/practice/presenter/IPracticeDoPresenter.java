/*
 * Presenter contract for the practice-do view; its one operation loads result analysis through the
 * analysis model.
 */
package com.ralrivel.blessonstu.modules.practice.presenter;

import com.ralrivel.blessonstu.modules.practice.model.IAnalyzeModel;
import com.ralrivel.blessonstu.modules.practice.view.IPracticeDoView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IPracticeDoPresenter extends IAeduMvpPresenter<IPracticeDoView, IAnalyzeModel>{

    /**
     * 功能描述:加载分析结果
     **/
    void queryAnalyze(Map map);
}
