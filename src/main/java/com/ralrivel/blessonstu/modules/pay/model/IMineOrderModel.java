/*
 * Declares the network calls behind the order list screen. MineOrderModel implements each one by
 * building or forwarding a parameter map and enqueuing the matching service request, and the
 * result goes to the CommonCallback passed in.
 */
package com.ralrivel.blessonstu.modules.pay.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IMineOrderModel extends IAeduMvpModel {
    void requestMineOrderList(int pageNo, int pageSiz,int totalCount, CommonCallback callback);

    void orderConfirm(String orderId, CommonCallback callback);

    void listOrder(Map map, CommonCallback callback);

    void getPayInfo(Map map, CommonCallback callback);

    void productTrainDetail(Map map, CommonCallback callback);

    void oemTimeout(Map<String, String> map, CommonCallback commonCallback);
}
