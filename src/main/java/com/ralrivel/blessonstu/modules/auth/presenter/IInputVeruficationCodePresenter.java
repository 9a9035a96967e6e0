/*
 * Contract for the verification-code presenter, whose single call binds a phone number from a raw
 * request map.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import com.ralrivel.blessonstu.modules.auth.model.IInputVeruficationCodeModel;
import com.ralrivel.blessonstu.modules.auth.view.IInputVeruficationCodeView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IInputVeruficationCodePresenter extends IAeduMvpPresenter<IInputVeruficationCodeView,IInputVeruficationCodeModel> {

    void bindPhoneNum(Map map);
}
