/*
 * Implements the registration phone model on IHttpAuthLoginService. checkUseImageCode sends no
 * parameters, and sendCode calls the same service method as RegisterCodeModel.sendCode; both
 * enqueue the request and deliver the reply to commonCallback.
 */
package com.ralrivel.blessonstu.modules.auth.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.auth.service.IHttpAuthLoginService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

/**
 * 注册获取手机号 Model
 */

public class RegisterPhoneModel implements IRegisterPhoneModel {

    @Override
    public void checkUseImageCode(CommonCallback commonCallback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class).checkUseImageCode().enqueue(commonCallback);
    }

    @Override
    public void sendCode(Map<String, String> map, CommonCallback commonCallback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class).sendCode(map).enqueue(commonCallback);
    }
}
