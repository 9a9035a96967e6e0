/*
 * Handles requests on an order that already exists: two cancellation endpoints and a list of
 * cancellation reasons. Each method looks up the pay service on demand, forwards the caller's map
 * as is and enqueues the call, so outcomes arrive only through the supplied callback.
 */
package com.ralrivel.blessonstu.modules.pay.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.pay.service.IPayService;
import com.ralrivel.blessonstu.modules.pay.vo.CancleReasonsVO;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class PayExistedOrderModel implements IPayExistedOrderModel {
    @Override
    public void cancelOrder(Map<String, String> map, CommonCallback callback) {
        ApiServiceManager.getService(IPayService.class).cancelOrder(map).enqueue(callback);
    }
    @Override
    public void listCannelOrderReasons(Map map, CommonCallback<CancleReasonsVO> callback) {
        // The typed callback makes the response body a CancleReasonsVO.
        ApiServiceManager.getService(IPayService.class).listCannelOrderReasons(map).enqueue(callback);
    }

    @Override
    public void cancelOrderv2(Map<String, String> map, CommonCallback callback) {
        ApiServiceManager.getService(IPayService.class).cancelOrderv2(map).enqueue(callback);
    }


}
