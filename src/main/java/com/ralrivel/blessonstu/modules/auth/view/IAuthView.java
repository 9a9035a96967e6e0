package com.ralrivel.blessonstu.modules.auth.view;

import com.ralrivel.blessonstu.modules.login.vo.LoginVO;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 登录相关请求view
 */

public interface IAuthView extends IAeduMvpView {
    /**
     * 华为账号登录成功
     */
    void loginByHuaweiSucc(LoginVO result);

    /**
     * 华为账号登录失败
     */
    void loginByHuaweiFail(String msg);

    /**
     * 请求完成
     */
    void requestFinish();
}
