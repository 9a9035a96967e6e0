/*
 * Presenter contract for the order list screen, tying IMineOrderView to IMineOrderModel;
 * MineOrderPresenter implements it. Order confirmation has two variants that make the same request
 * but report success to different view methods.
 */
package com.ralrivel.blessonstu.modules.pay.presenter;

import com.ralrivel.blessonstu.modules.pay.model.IMineOrderModel;
import com.ralrivel.blessonstu.modules.pay.view.IMineOrderView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IMineOrderPresenter extends IAeduMvpPresenter<IMineOrderView, IMineOrderModel> {
    void requestMineOrderList(int pageNo, int pageSize,int totalCount);

    void orderConfirm(String orderId);

    void listOrder(Map map);

    void getPayInfo(Map map);

    void productTrainDetail(Map map);

    void orderConfirmRepay(String orderId);

    /**
     * Only productId is sent; orderId is handed back to the view when the check succeeds.
     */
    void isOemProductTimeout(String productId, String orderId);

}
