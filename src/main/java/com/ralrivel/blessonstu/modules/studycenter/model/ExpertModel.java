/*
 * Sends an expert study request by passing the caller's parameter map to the study-center API
 * service and enqueuing the call, so the result reaches the callback later rather than being
 * returned.
 */
package com.ralrivel.blessonstu.modules.studycenter.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.studycenter.service.IStudyCenterService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class ExpertModel implements IExpertModel {

    @Override
    public void study(Map<String, String> map, CommonCallback cb) {
        ApiServiceManager.getService(IStudyCenterService.class)
                .expertStudy(map)
                .enqueue(cb);
    }
}
