/*
 * Presenter contract for the practice analysis page, bound to its view and model types;
 * getCheckAnalasis takes the request parameters for the analysis.
 */
package com.ralrivel.blessonstu.modules.practice.presenter;

import com.ralrivel.blessonstu.modules.practice.model.IExerciseCheckAnalysisWebModel;
import com.ralrivel.blessonstu.modules.practice.view.IExerciseCheckAnalysisWebView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

/**
 * 功能描述: 练习查看解析h5presenter
 */
public interface IExerciseCheckAnalysisWebPresenter  extends IAeduMvpPresenter<IExerciseCheckAnalysisWebView,IExerciseCheckAnalysisWebModel> {
    void getCheckAnalasis(Map map);
}
