/*
 * Implements the registration code model by handing each parameter map to IHttpAuthLoginService
 * and enqueuing the call. sendCode and registerAccount both return at once and deliver the server
 * reply through commonCallback, and each map is passed on unchanged.
 */
package com.ralrivel.blessonstu.modules.auth.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.auth.service.IHttpAuthLoginService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

/**
 * 注册获取验证码 Model
 */

public class RegisterCodeModel implements IRegisterCodeModel {

    @Override
    public void sendCode(Map<String, String> map, CommonCallback commonCallback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class).sendCode(map).enqueue(commonCallback);
    }

    @Override
    public void registerAccount(Map<String, String> map, CommonCallback commonCallback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class).registerAccount(map).enqueue(commonCallback);
    }
}
