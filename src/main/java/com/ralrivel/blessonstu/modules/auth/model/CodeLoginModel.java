/*
 * Issues the requests for code-based login: the isInputRandCode check, sending a code, checking a
 * mobile number, and logout. Each is enqueued asynchronously with the caller's callback.
 */
package com.ralrivel.blessonstu.modules.auth.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.auth.service.IHttpAuthLoginService;
import com.ralrivel.blessonstu.modules.mine.service.IHttpMineService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class CodeLoginModel implements ICodeLoginModel {
    @Override
    public void isInputRandCode(Map<String, String> param, CommonCallback callback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class)
                .isInputRandCode(param)
                .enqueue(callback);
    }

    /**
     * sendCode maps to the sendCodeV4 service call, and the map is passed through as given.
     */
    @Override
    public void sendCode(Map param, CommonCallback callback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class)
                .sendCodeV4(param)
                .enqueue(callback);
    }

    @Override
    public void checkMobile(Map param, CommonCallback callback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class)
                .checkMobile(param)
                .enqueue(callback);
    }

    /**
     * Logout is the only call here that uses IHttpMineService instead of the auth service.
     */
    @Override
    public void logout(CommonCallback callback) {
        ApiServiceManager.getService(IHttpMineService.class)
                .logout()
                .enqueue(callback);
    }
}
