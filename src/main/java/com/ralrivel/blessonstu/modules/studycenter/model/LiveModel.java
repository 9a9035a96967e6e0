/*
 * Implements the live-session model as thin forwarding: each method passes its parameter map
 * unchanged to the matching study-center service call and enqueues it with the caller's callback.
 * The service proxy is obtained once per instance in the constructor and shared by all five
 * operations.
 */
package com.ralrivel.blessonstu.modules.studycenter.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.studycenter.service.IStudyCenterService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class LiveModel implements ILiveModel {

    private IStudyCenterService service;

    /**
     * All five methods dereference this field, so it must be set here before any request is made.
     */
    public LiveModel() {
        service = ApiServiceManager.getService(IStudyCenterService.class);
    }


    @Override
    public void study(Map<String, String> map, CommonCallback cb) {
        service.liveStudy(map).enqueue(cb);
    }

    @Override
    public void getLiveIndexInfo(Map<String, String> map, CommonCallback cb) {
        service.getLiveIndexInfo(map).enqueue(cb);
    }

    @Override
    public void updateRollState(Map<String, String> map, CommonCallback cb) {
        service.updateRollState(map).enqueue(cb);
    }

    @Override
    public void queryQuestionInfo(Map<String, String> map, CommonCallback cb) {
        service.queryQuestionInfo(map).enqueue(cb);
    }

    @Override
    public void submitAnswer(Map<String, String> map, CommonCallback cb) {
        service.submitAnswer(map).enqueue(cb);
    }
}
