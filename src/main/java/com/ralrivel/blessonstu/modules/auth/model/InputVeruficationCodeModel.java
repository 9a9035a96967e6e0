/*
 * Binds a phone number by passing the parameter map to IHttpAuthLoginService and enqueuing the
 * call, so the method returns at once and the reply arrives through commonCallback.
 */
package com.ralrivel.blessonstu.modules.auth.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.auth.service.IHttpAuthLoginService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

/**
 * 输入验证码 Model
 */

public class InputVeruficationCodeModel implements IInputVeruficationCodeModel {
    @Override
    public void bindPhoneNum(Map<String, String> map, CommonCallback commonCallback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class).bindPhoneNum(map).enqueue(commonCallback);
    }
}
