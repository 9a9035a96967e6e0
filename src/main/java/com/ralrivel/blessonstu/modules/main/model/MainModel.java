/*
 * Implements the main model by passing each parameter map to the matching IHttpMainService call
 * and enqueueing it with the caller's callback.
 */
package com.ralrivel.blessonstu.modules.main.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.main.service.IHttpMainService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class MainModel implements IMainModel {
    /**
     * The service proxy is obtained once, when the model is created.
     */
    private IHttpMainService iHttpMainService = ApiServiceManager.getService(IHttpMainService.class);

    @Override
    public void updateAdvertisementClickedCount(Map<String, String> map, CommonCallback commonCallback) {
        // enqueue returns at once; Retrofit calls the callback later, when the response or a
        // failure arrives.
        iHttpMainService.updateAdvertismentClickedCout(map).enqueue(commonCallback);
    }

    @Override
    public void requstGift(Map<String, String> map, CommonCallback commonCallback) {
        iHttpMainService.requstGift(map).enqueue(commonCallback);
    }
}
