/*
 * Declares what a view handles after the splash step: a login flag, a privacy dialog with summary
 * text, quick login success or failure, and a summary request.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import com.ralrivel.blessonstu.modules.auth.VO.RegisterSaveVO;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * auth splash后相关请求view
 */

public interface IAfterSplashView extends IAeduMvpView {
    void loginSucc(boolean isLogin);

    void showPrivacyDialog(String summary);
    //快速登录成功
    void onQuickLoginSuccess(RegisterSaveVO t);
   //快速登录失败
    void onQuickLoginError(String msg);

    void  getPrivacyPolicySummary();
}
