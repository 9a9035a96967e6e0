package com.ralrivel.blessonstu.modules.auth.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 找回密码重置密码view
 */

public interface IAuthFindPassResetPassView extends IAeduMvpView {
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

    /**
     * 重置密码成功
     */
    void resetPasswordSucc();
}
