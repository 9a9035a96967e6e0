/*
 * Sends the post-payment requests through one pay service proxy fetched in the constructor. Each
 * method forwards the caller's map and enqueues the call, so the answer comes back through the
 * callback.
 */
package com.ralrivel.blessonstu.modules.pay.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.pay.service.IPayService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class PaySuccessModel implements IPaySuccessModel {
    /**
     * Created once per model instance and shared by all three methods.
     */
    IPayService iPayService;

    public PaySuccessModel() {
        iPayService = ApiServiceManager.getService(IPayService.class);
    }

    @Override
    public void copyWXNetDataBuriedPoint(Map map, CommonCallback callback) {
        iPayService.copyWXNetDataBuriedPoint(map).enqueue(callback);
    }

    @Override
    public void isCompleteOemProduct(Map<String, String> map, CommonCallback callback) {
        iPayService.isCompleteOemProduct(map).enqueue(callback);
    }

    @Override
    public void getSt(Map<String, String> map, CommonCallback callback) {
        iPayService.getSt(map).enqueue(callback);
    }


}
