/*
 * Turns order screen requests into pay service calls. The service proxy is fetched once in the
 * constructor and reused, paging arguments are packed into a string map, and each request is
 * enqueued, so results arrive later through the caller's CommonCallback. The OEM timeout check is
 * the one call routed to the take-course service instead.
 */
package com.ralrivel.blessonstu.modules.pay.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.pay.service.IPayService;
import com.ralrivel.blessonstu.modules.takecourse.service.ITakeCourseService;
import com.ralrivel.http.ApiServiceManager;

import java.util.HashMap;
import java.util.Map;

public class MineOrderModel implements IMineOrderModel {
    /**
     * Set only in the constructor; every method except oemTimeout relies on it.
     */
    IPayService iPayService;

    public MineOrderModel() {
        iPayService = ApiServiceManager.getService(IPayService.class);
    }

    @Override
    public void requestMineOrderList(int pageNo, int pageSize, int totalCount, CommonCallback callback) {
        Map<String, String> map = new HashMap<>(2);
        // Numbers are sent as decimal strings, so pageNo 3 becomes "3".
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("totalCount",String.valueOf(totalCount));
        iPayService.requestMineOrderList(map).enqueue(callback);
    }

    @Override
    public void orderConfirm(String orderId, CommonCallback callback) {
        Map<String, String> map = new HashMap<>(1);
        map.put("orderId", orderId);
        iPayService.orderConfirm(map).enqueue(callback);
    }

    @Override
    public void listOrder(Map map, CommonCallback callback) {
        iPayService.listOrder(map).enqueue(callback);
    }

    @Override
    public void getPayInfo(Map map, CommonCallback callback) {
        iPayService.getPayInfo(map).enqueue(callback);
    }

    @Override
    public void productTrainDetail(Map map, CommonCallback callback) {
        iPayService.productTrainDetail(map).enqueue(callback);
    }

    @Override
    public void oemTimeout(Map<String, String> map, CommonCallback commonCallback) {
        // Looks up the take-course service on each call instead of caching it the way iPayService
        // is cached.
        ApiServiceManager.getService(ITakeCourseService.class).oemTimeout(map).enqueue(commonCallback);
    }
}
