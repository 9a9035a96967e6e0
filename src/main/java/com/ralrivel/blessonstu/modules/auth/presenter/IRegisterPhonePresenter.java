/*
 * Contract for the phone-registration presenter: check whether an image code applies, and send a
 * code for a mobile and type.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import com.ralrivel.blessonstu.modules.auth.model.IRegisterPhoneModel;
import com.ralrivel.blessonstu.modules.auth.view.IRegisterPhoneView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IRegisterPhonePresenter extends IAeduMvpPresenter<IRegisterPhoneView,IRegisterPhoneModel> {
    public void checkUseImageCode();
    public void sendCode(String mobile, String type);
}
