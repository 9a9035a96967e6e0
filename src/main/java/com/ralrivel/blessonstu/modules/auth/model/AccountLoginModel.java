/*
 * Sends the name-and-password login through the IHttpAuthLoginService client from
 * ApiServiceManager and enqueues it, so the result reaches the given callback asynchronously.
 * AuthModel sends the same request.
 */
package com.ralrivel.blessonstu.modules.auth.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.auth.service.IHttpAuthLoginService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class AccountLoginModel implements IAccountLoginModel {
    @Override
    public void loginByNameAndPassword(Map<String, String> param, CommonCallback callback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class)
                .loginByNameAndPassword(param)
                .enqueue(callback);
    }
}
