/*
 * Settings contract for logout, the parental supervision code and learning controls,
 * personalization type, and account cancellation with its SMS and revoke steps. Every method
 * except logout takes a raw parameter map, and every one reports through a callback.
 */
package com.ralrivel.blessonstu.modules.mine.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IMineSettingModel extends IAeduMvpModel {
    void logout(CommonCallback callback);

    void createParentalSupervisionCode(Map params, CommonCallback callback);

    void changeParentalLearningTime(Map params, CommonCallback callback);

    void changeParentalLearningStatus(Map params, CommonCallback callback);

    void changeParentalOrderFlag(Map params, CommonCallback callback);

    void checkParentalSupervisionCode(Map params, CommonCallback callback);

    void changeParentalSupervisionCode(Map params, CommonCallback callback);

    void editPersonalizeType(Map params, CommonCallback callback);

    /**
     * The cancellation requests start here: mobile, SMS, the cancellation itself and its revoke.
     */
    void cancellationMobile(Map params, CommonCallback callback);

    void sendCancellationSMS(Map params, CommonCallback callback);

    void cancellation(Map params, CommonCallback callback);

    void revokeCancellation(Map params, CommonCallback callback);
}
