/*
 * Contract for the registration-save presenter, taking a raw request map.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import com.ralrivel.blessonstu.modules.auth.model.IAuthModel;
import com.ralrivel.blessonstu.modules.auth.view.IRegisterView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IRegisterPresenter extends IAeduMvpPresenter<IRegisterView,IAuthModel> {
    void registerSave(Map map);
}
