/*
 * Presenter contract for creating an order, binding IPayCreateOrderView to IPayCreateOrderModel;
 * confirmOrder takes the request parameters as a raw map.
 */
package com.ralrivel.blessonstu.modules.pay.presenter;

import com.ralrivel.blessonstu.modules.pay.model.IPayCreateOrderModel;
import com.ralrivel.blessonstu.modules.pay.view.IPayCreateOrderView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IPayCreateOrderPresenter extends IAeduMvpPresenter<IPayCreateOrderView, IPayCreateOrderModel> {
    void confirmOrder(Map map);
}
