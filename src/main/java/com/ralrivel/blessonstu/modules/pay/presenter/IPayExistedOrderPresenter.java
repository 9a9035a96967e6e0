/*
 * Presenter contract for the existing-order screen, linking IPayExistedOrderView with
 * IPayExistedOrderModel. productTrainDetail has no counterpart in that model interface.
 */
package com.ralrivel.blessonstu.modules.pay.presenter;

import com.ralrivel.blessonstu.modules.pay.model.IPayExistedOrderModel;
import com.ralrivel.blessonstu.modules.pay.view.IPayExistedOrderView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IPayExistedOrderPresenter extends IAeduMvpPresenter<IPayExistedOrderView, IPayExistedOrderModel> {
    void cancelOrder(Map map);

    void listCannelOrderReasons(Map map);

    void cancelOrderv2(Map map);

    void productTrainDetail(Map map);
}
