package com.ralrivel.blessonstu.modules.auth.view;

import com.ralrivel.blessonstu.modules.login.vo.LoginVO;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 登录相关请求view
 */

public interface ILoginView extends IAeduMvpView {
    /**
     * 登录成功
     */
    void loginSuccess(LoginVO loginVO);

    /**
     * 登录失败
     */
    void loginFail(String msg);

    /**
     * 请求完成
     */
    void requestComplete();

    /**
     * 华为账号登录成功
     */
    void loginByHuaweiSucc(LoginVO loginVO);

    /**
     * 华为账号登录失败
     */
    void loginByHuaweiFail(String msg);


}
