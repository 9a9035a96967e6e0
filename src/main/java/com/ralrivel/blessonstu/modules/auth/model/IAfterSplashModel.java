/*
 * Model contract used after the splash screen: each method starts a request and reports its
 * outcome through the given CommonCallback rather than returning it.
 */
package com.ralrivel.blessonstu.modules.auth.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

/**
 * 启动页之后的 Model
 */

public interface IAfterSplashModel extends IAeduMvpModel {

    void loginWithSession(CommonCallback commonCallback);

    void getQuickLogin(Map<String, String> map, CommonCallback commonCallback);

    void getPrivacyPolicySummary(CommonCallback commonCallback);

}
