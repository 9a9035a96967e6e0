/*
 * Contract for the name-and-password login presenter, taking a raw request map.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import com.ralrivel.blessonstu.modules.auth.model.IAuthModel;
import com.ralrivel.blessonstu.modules.auth.view.ILoginView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface ILoginPresenter extends IAeduMvpPresenter<ILoginView,IAuthModel> {
    void loginByNameAndPassword(Map map);
}
