/*
 * Password change model that forwards the caller's map to the mine HTTP service.
 */
package com.ralrivel.blessonstu.modules.mine.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.mine.service.IHttpMineService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class MineChangePasswordModel implements IMineChangePasswordModel {

    @Override
    public void changePassword(Map<String, String> map, CommonCallback callback) {
        // Looks up the service, builds the call from the map and enqueues it, so the callback
        // receives the reply.
        ApiServiceManager.getService(IHttpMineService.class).changePassword(map).enqueue(callback);
    }
}
