/*
 * Callbacks the change-password screen implements: request success, failure with a message,
 * completion, and a successful password change.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 修改密码接口
 */
public interface IMineChangePasswordView extends IAeduMvpView {
    void requestSucc();

    void requestFail(String message);

    void requestComplete();

    void changePsdSucc();
}
