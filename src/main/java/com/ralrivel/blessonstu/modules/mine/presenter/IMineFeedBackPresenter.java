/*
 * Declares the presenter contract for submitting user feedback, with one operation that takes the
 * feedback fields as a raw map.
 */
package com.ralrivel.blessonstu.modules.mine.presenter;

import com.ralrivel.blessonstu.modules.mine.model.IMineFeedBackModel;
import com.ralrivel.blessonstu.modules.mine.view.IMineFeedBackView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IMineFeedBackPresenter extends IAeduMvpPresenter<IMineFeedBackView, IMineFeedBackModel> {
    /**
     * 提交信息
     *
     */
    void saveUserFeedback(Map feedInfo);
}
