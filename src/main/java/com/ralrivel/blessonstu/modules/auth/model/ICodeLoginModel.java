/*
 * Contract for code login: the isInputRandCode check, sending a code, a mobile check and logout.
 * Results come back only through the callbacks.
 */
package com.ralrivel.blessonstu.modules.auth.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface ICodeLoginModel extends IAeduMvpModel {
    void isInputRandCode(Map<String, String> param, CommonCallback callback);

    void sendCode(Map param, CommonCallback callback);

    void checkMobile(Map param, CommonCallback callback);

    void logout(CommonCallback callback);
}
