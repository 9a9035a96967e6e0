/*
 * Passes each model call to the matching Retrofit service method and queues it with the caller's
 * callback.
 */
package com.ralrivel.blessonstu.modules.bdpush.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.bdpush.service.IMyPushMessageService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class MyPushMessageModel implements IMyPushMessageModel {
    @Override
    public void postUserChannelId(Map requestParam, CommonCallback callback) {
        // enqueue runs the call asynchronously, so this method returns before the callback fires.
        // Results arrive only through callback.
        ApiServiceManager.getService(IMyPushMessageService.class).postUserChannelId(requestParam).enqueue(callback);
    }

    @Override
    public void clickPushMessage(Map requestParam, CommonCallback callback) {
        ApiServiceManager.getService(IMyPushMessageService.class).clickNotification(requestParam).enqueue(callback);
    }
}
