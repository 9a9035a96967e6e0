package com.ralrivel.blessonstu.modules.pay.presenter;

import com.ralrivel.blessonstu.modules.pay.model.IPaySuccessModel;
import com.ralrivel.blessonstu.modules.pay.view.IPaySuccessView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

/**
 * Presenter for the pay success screen; calls take an order id.
 */
public interface IPaySuccessPresenter extends IAeduMvpPresenter<IPaySuccessView, IPaySuccessModel> {
    void copyWXNetDataBuriedPoint(Map map);

    //判断oem学习中心产品是否已经填写了地址信息
    void isCompleteOemProduct(String orderId);

    void getSt(String orderId);

}
