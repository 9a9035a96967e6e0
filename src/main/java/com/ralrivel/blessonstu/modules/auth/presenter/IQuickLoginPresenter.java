/*
 * Quick-login presenter contract: a session login flagged by isMineTab, and a quick login taking a
 * raw request map.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import com.ralrivel.blessonstu.modules.auth.model.IQuickLoginModel;
import com.ralrivel.blessonstu.modules.auth.view.IQuickLoginView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IQuickLoginPresenter  extends IAeduMvpPresenter<IQuickLoginView,IQuickLoginModel>{
    void loginWithSession(boolean isMineTab);
    void quickLogin(Map map);
}
