/*
 * View callbacks for rating a live lesson. One delivers the selector data to show; the other
 * reports whether a submission succeeded.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import com.ralrivel.blessonstu.modules.studycenter.vo.LiveEvaluateSelectorVo;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface ILiveEvaluateView extends IAeduMvpView {
    void initLiveEvaluateSelectorData(LiveEvaluateSelectorVo result);
    void initCommitLiveEvaluateState(boolean isSucceed);
}
