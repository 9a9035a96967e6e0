/*
 * Account-login presenter contract over the account login view and model, with one operation: a
 * name-and-password login from a raw map.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import com.ralrivel.blessonstu.modules.auth.model.IAccountLoginModel;
import com.ralrivel.blessonstu.modules.auth.view.IAccountLoginView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IAccountLoginPresenter extends IAeduMvpPresenter<IAccountLoginView,IAccountLoginModel>{
    void loginByNameAndPassword(Map map);
}
