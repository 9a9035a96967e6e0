/*
 * View callbacks through which the check-analysis presenter hands either the raw success JSON or
 * the failure to the screen.
 */
package com.ralrivel.blessonstu.modules.practice.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IExerciseCheckAnalysisWebView extends IAeduMvpView {
    void onStartCheckAnalysisSuccess(String msg);

    void onStartCheckAnalysisFailed(Throwable e);
}
