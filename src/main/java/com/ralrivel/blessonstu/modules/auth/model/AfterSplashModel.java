/*
 * Implements the after-splash model by taking IHttpAuthLoginService from ApiServiceManager and
 * enqueuing each request. Every method returns at once, and the reply for session login, quick
 * login or the privacy policy summary reaches the caller through the given CommonCallback.
 */
package com.ralrivel.blessonstu.modules.auth.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.auth.service.IHttpAuthLoginService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

/**
 * 启动页之后的 Model
 */

public class AfterSplashModel implements IAfterSplashModel {
    @Override
    public void loginWithSession(CommonCallback commonCallback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class).loginWithSession().enqueue(commonCallback);
    }

    @Override
    public void getQuickLogin(Map<String, String> map, CommonCallback commonCallback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class).getQuickLogin(map).enqueue(commonCallback);
    }

    @Override
    public void getPrivacyPolicySummary(CommonCallback commonCallback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class).getPrivacyPolicySummary().enqueue(commonCallback);
    }
}
