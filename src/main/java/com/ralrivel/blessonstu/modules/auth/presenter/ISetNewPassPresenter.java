/*
 * Set-new-password presenter contract with one operation that updates the password from a raw
 * request map.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import com.ralrivel.blessonstu.modules.auth.model.ISetNewPassModel;
import com.ralrivel.blessonstu.modules.auth.view.ISetNewPassView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface ISetNewPassPresenter  extends IAeduMvpPresenter<ISetNewPassView, ISetNewPassModel>{
    void updatePassword(Map map);
}
