/*
 * Presenter contract for the payment step, pairing IPayInfoView with IPayInfoModel. Most methods
 * take a raw map, but the parental supervision check takes only the entered code string, so the
 * implementation has to build the request map itself.
 */
package com.ralrivel.blessonstu.modules.pay.presenter;

import com.ralrivel.blessonstu.modules.pay.model.IPayInfoModel;
import com.ralrivel.blessonstu.modules.pay.view.IPayInfoView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IPayInfoPresenter extends IAeduMvpPresenter<IPayInfoView, IPayInfoModel> {
    void getPayInfo(Map map);

    void commitOrder(Map map);

    void commitOrderMeizu(Map param);

    void requstAeduPayCenter(Map map);

    void ordPayForFlash(Map param);

    void checkParentalSupervisionCode(String safetyPasswordStr);
}
