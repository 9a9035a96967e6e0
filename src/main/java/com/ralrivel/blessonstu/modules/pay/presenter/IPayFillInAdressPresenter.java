/*
 * Presenter contract for the address form, pairing IPayFillInAdressView with
 * IPayFillInAdressModel. It exposes submitting, prefilling and loading the area list, and the last
 * takes no parameters.
 */
package com.ralrivel.blessonstu.modules.pay.presenter;

import com.ralrivel.blessonstu.modules.pay.model.IPayFillInAdressModel;
import com.ralrivel.blessonstu.modules.pay.view.IPayFillInAdressView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IPayFillInAdressPresenter extends IAeduMvpPresenter<IPayFillInAdressView, IPayFillInAdressModel> {
    void commitAddress(Map map);

    void getInitialAddress(Map map);

    void getAllArea();
}
