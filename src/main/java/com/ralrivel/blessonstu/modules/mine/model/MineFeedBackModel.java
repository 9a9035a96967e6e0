/*
 * Feedback model that sends the raw map through the mine HTTP service.
 */
package com.ralrivel.blessonstu.modules.mine.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.mine.service.IHttpMineService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class MineFeedBackModel implements IMineFeedBackModel{
    @Override
    public void saveUserFeedback(Map map, CommonCallback callback) {
        // The map is forwarded unchanged, and the request is enqueued with the caller's callback.
        ApiServiceManager.getService(IHttpMineService.class).saveUserFeedback(map).enqueue(callback);
    }
}
