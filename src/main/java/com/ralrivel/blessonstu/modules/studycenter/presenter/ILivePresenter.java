/*
 * Declares the live screen presenter, which records study for the given parameters and reports the
 * outcome to the live view.
 */
package com.ralrivel.blessonstu.modules.studycenter.presenter;

import com.ralrivel.blessonstu.modules.studycenter.model.ILiveModel;
import com.ralrivel.blessonstu.modules.studycenter.view.ILiveView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface ILivePresenter extends IAeduMvpPresenter<ILiveView, ILiveModel> {
    void study(Map<String, String> map);
}
