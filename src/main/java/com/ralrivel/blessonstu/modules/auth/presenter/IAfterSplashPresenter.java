/*
 * Contract for the after-splash presenter, covering the privacy summary, quick login from token
 * arguments, and session login that echoes an isMineTab flag.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import com.ralrivel.blessonstu.modules.auth.model.IAfterSplashModel;
import com.ralrivel.blessonstu.modules.auth.view.IAfterSplashView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IAfterSplashPresenter extends IAeduMvpPresenter<IAfterSplashView,IAfterSplashModel> {
    void getPrivacyPolicySummary();
    void getQuickLogin(String geetestToken, String processId, String authcode, String packageName);
    void loginWithSession(boolean isMineTab);
}
