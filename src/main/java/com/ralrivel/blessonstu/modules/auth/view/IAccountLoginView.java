/*
 * Presenter callbacks that return the LoginVO of a successful login and signal btnCanClick.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import com.ralrivel.blessonstu.modules.login.vo.LoginVO;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 申明： 账号密码登录
 */
public interface IAccountLoginView extends IAeduMvpView {
    void loginSuccess(LoginVO loginVO);

    void btnCanClick();

}
