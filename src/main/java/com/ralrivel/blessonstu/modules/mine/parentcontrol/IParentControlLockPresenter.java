/*
 * Contract for the lock screen's presenter: verify a parental supervision code the user entered,
 * or log out.
 */
package com.ralrivel.blessonstu.modules.mine.parentcontrol;

import com.ralrivel.blessonstu.modules.mine.model.IMineSettingModel;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IParentControlLockPresenter extends IAeduMvpPresenter<IParentControlLockView,IMineSettingModel> {


    void checkParentalSupervisionCode(String code);

    void logout();
}
