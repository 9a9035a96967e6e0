/*
 * Sends the password update through IHttpAuthLoginService and enqueues it. The response reaches
 * the callback asynchronously, as with AuthModel.updatePassword.
 */
package com.ralrivel.blessonstu.modules.auth.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.auth.service.IHttpAuthLoginService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class SetNewPassModel implements ISetNewPassModel {
    @Override
    public void updatePassword(Map param, CommonCallback callback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class)
                .updatePassword(param)
                .enqueue(callback);
    }
}
