/*
 * Contract for the send-code presenter, with one password-update call taking a raw request map.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import com.ralrivel.blessonstu.modules.auth.model.IAuthModel;
import com.ralrivel.blessonstu.modules.auth.view.IAuthFindPassSendCodeView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IAuthFindPassSendCodePresenter extends IAeduMvpPresenter<IAuthFindPassSendCodeView,IAuthModel> {
    void updatePassword(Map map);
}
