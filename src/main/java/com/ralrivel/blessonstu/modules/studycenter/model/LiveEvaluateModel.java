/*
 * Implements the live evaluation model by forwarding both requests to one study-center API service
 * obtained at construction. Each call is enqueued, so the callback fires only after the network
 * call completes.
 */
package com.ralrivel.blessonstu.modules.studycenter.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.studycenter.service.IStudyCenterService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class LiveEvaluateModel implements ILiveEvaluateModel {

    /**
     * Resolved once in the constructor and reused by both calls; it is package-visible rather than
     * private.
     */
    IStudyCenterService service;
    public LiveEvaluateModel() {
        service=ApiServiceManager.getService(IStudyCenterService.class);
    }


    @Override
    public void getLiveEvaluateSelectorData(CommonCallback callback) {
        service.requestLiveEvaluateSelectorData().enqueue(callback);
    }

    @Override
    public void commitLiveEvaluateSelectorData(Map<String, String> map, CommonCallback callback) {
        service.commitLiveEvaluateData(map).enqueue(callback);
    }
}
