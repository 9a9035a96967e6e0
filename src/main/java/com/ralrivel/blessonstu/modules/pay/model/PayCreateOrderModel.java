/*
 * Submits an order confirmation by passing the caller's map unchanged to the pay service and
 * enqueuing the request, so the result reaches the callback later. The service is looked up on
 * each call.
 */
package com.ralrivel.blessonstu.modules.pay.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.pay.service.IPayService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class PayCreateOrderModel implements IPayCreateOrderModel {
    @Override
    public void confirmOrder(Map<String, String> map, CommonCallback callback) {
        ApiServiceManager.getService(IPayService.class).confirmOrder(map).enqueue(callback);
    }
}
