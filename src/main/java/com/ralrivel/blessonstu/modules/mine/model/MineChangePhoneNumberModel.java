/*
 * Phone number model that passes the map straight to the mine HTTP service.
 */
package com.ralrivel.blessonstu.modules.mine.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.mine.service.IHttpMineService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class MineChangePhoneNumberModel implements IMineChangePhoneNumberModel {
    
    @Override
    public void updateMobile(Map<String, String> map, CommonCallback callback) {
        // Nothing is checked here: the map goes out as given, and the callback receives the
        // result.
        ApiServiceManager.getService(IHttpMineService.class).updateMobile(map).enqueue(callback);
    }
}
