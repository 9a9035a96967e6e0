/*
 * Contract for the verification-code model: registration, session login, loginWithWeixin, mobile
 * binding and the password-code check, each reporting only through its callback.
 */
package com.ralrivel.blessonstu.modules.auth.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface ICheckCodeModel extends IAeduMvpModel {
    void registerAccount(Map<String, String> map, CommonCallback callback);

    void loginWithSession(CommonCallback callback);

    void loginWithWeixin(Map<String, String> map, CommonCallback callback);

    void bindMobile(Map<String, String> map, CommonCallback callback);

    void checkPasswordCode(Map map, CommonCallback callback);
}
