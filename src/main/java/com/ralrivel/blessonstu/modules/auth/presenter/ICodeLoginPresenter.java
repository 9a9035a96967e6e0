/*
 * Code-login presenter contract: query whether an image code is needed, send an SMS code, check a
 * mobile number and log out.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import com.ralrivel.blessonstu.modules.auth.model.ICodeLoginModel;
import com.ralrivel.blessonstu.modules.auth.view.ICodeLoginView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface ICodeLoginPresenter extends IAeduMvpPresenter<ICodeLoginView, ICodeLoginModel> {
     void isInputRandCode(Map map);

     void sendCode(String mobile,String type);

     void checkMobile(Map map);

     void logout();
}
