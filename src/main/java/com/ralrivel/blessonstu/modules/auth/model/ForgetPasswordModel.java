/*
 * Issues the two requests of the forgotten-password flow, the isInputRandCode check and sending a
 * code, each enqueued with the caller's callback. Both match the same-named calls in
 * CodeLoginModel.
 */
package com.ralrivel.blessonstu.modules.auth.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.auth.service.IHttpAuthLoginService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class ForgetPasswordModel implements IForgetPasswordModel {
    @Override
    public void isInputRandCode(Map<String, String> param, CommonCallback callback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class)
                .isInputRandCode(param)
                .enqueue(callback);
    }

    /**
     * Also maps to sendCodeV4.
     */
    @Override
    public void sendCode(Map param, CommonCallback callback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class)
                .sendCodeV4(param)
                .enqueue(callback);
    }
}
