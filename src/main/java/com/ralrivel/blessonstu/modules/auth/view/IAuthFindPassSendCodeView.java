package com.ralrivel.blessonstu.modules.auth.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 找回密码发送验证码view
 */

public interface IAuthFindPassSendCodeView extends IAeduMvpView {
    /**
     * 开始倒计时
     */
    void startConter();

    /**
     * 请求数据成功
     */
    void requestSucc();

    /**
     * 请求数据失败
     */
    void requestFail(String msg);

    /**
     * 数据请求流程完毕
     */
    void requestComplete();

}
