/*
 * Declares the presenter for the live evaluation screen. One call loads the options to choose
 * from, and the other sends the user's evaluation. Results go to the evaluation view, and requests
 * go through the live evaluation model.
 */
package com.ralrivel.blessonstu.modules.studycenter.presenter;

import com.ralrivel.blessonstu.modules.studycenter.entity.LiveEvaluateEntity;
import com.ralrivel.blessonstu.modules.studycenter.model.ILiveEvaluateModel;
import com.ralrivel.blessonstu.modules.studycenter.view.ILiveEvaluateView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface ILiveEvaluatePresenter extends IAeduMvpPresenter<ILiveEvaluateView, ILiveEvaluateModel> {
    /**
     * 请求各项数据
     */
    void requestLiveEvaluateSelectorData();

    /**
     * 提交评论数据
     *
     * @param entity
     */
    void commitLiveEvaluateData(LiveEvaluateEntity entity);
}
