package com.ralrivel.blessonstu.modules.auth.presenter;

import com.ralrivel.blessonstu.modules.auth.model.IRegisterCodeModel;
import com.ralrivel.blessonstu.modules.auth.view.IRegisterCodeView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

/**
 * Contract for the registration code step: send a code, then register the account.
 */
public interface IRegisterCodePresenter extends IAeduMvpPresenter<IRegisterCodeView,IRegisterCodeModel> {
    /**
     * imageCode is the image check value sent along with the phone number.
     */
    public void sendCode(String phoneNum, String imageCode);
    public void registerAccount(String phoneNum, String vCode, String pwd);
}
