/*
 * Code-check presenter contract over its view and model: register with an SMS code, log in with
 * the stored session, bind a mobile number and check a password-reset code.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import com.ralrivel.blessonstu.modules.auth.model.ICheckCodeModel;
import com.ralrivel.blessonstu.modules.auth.view.ICheckCodeView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface ICheckCodePresenter extends IAeduMvpPresenter<ICheckCodeView, ICheckCodeModel> {
     void registerAccount(String packageName, String mobile, String smsCode);

     void loginWithSession(boolean isMineTab);

     void bindMobile(Map map);

     void checkPasswordCode(Map map);
}
