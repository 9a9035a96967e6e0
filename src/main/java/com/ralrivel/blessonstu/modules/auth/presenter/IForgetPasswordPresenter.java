/*
 * Forgot-password presenter contract with two operations, the image-code query and SMS-code
 * sending, matching the same-named code-login methods.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import com.ralrivel.blessonstu.modules.auth.model.IForgetPasswordModel;
import com.ralrivel.blessonstu.modules.auth.view.IForgetPasswordView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IForgetPasswordPresenter extends IAeduMvpPresenter<IForgetPasswordView, IForgetPasswordModel> {
    void isInputRandCode(Map map);

    void sendCode(String mobile,String type);
}
