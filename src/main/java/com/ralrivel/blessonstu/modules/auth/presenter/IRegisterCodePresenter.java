package com.ralrivel.blessonstu.modules.auth.presenter;

import com.ralrivel.blessonstu.modules.auth.model.IRegisterCodeModel;
import com.ralrivel.blessonstu.modules.auth.view.IRegisterCodeView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

/**
 * Contract for the registration code step: send a code, then register the account.
 */
public interface IRegisterCodePresenter extends IAeduMvpPresenter<IRegisterCodeView,IRegisterCodeModel> {
    /**
     * type is the SMS code type sent along with the mobile number.
     */
    public void sendCode(String mobile, String type);
    public void registerAccount(String packageName, String validMobile, String smsCode);
}
