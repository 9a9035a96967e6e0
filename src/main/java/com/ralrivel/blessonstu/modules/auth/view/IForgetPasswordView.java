/*
 * Presenter callbacks: code sent, and the isInputRandCode reply that picks the next step.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IForgetPasswordView extends IAeduMvpView{
    void onSendCodeSuccess();
    void isInputRandCode(String isInputRandCode);
}
