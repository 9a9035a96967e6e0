/*
 * Presenter callbacks: code sent, the isInputRandCode reply, a message to show, and a passed
 * mobile check.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface ICodeLoginView extends IAeduMvpView{
    void onSendCodeSuccess();
    void isInputRandCode(String isInputRandCode);
    void showDialog(String msg);
    void checkSucc();
}
