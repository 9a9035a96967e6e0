/*
 * Model contract for the registration code step: sending a code and registering the account, each
 * taking a parameter map and a result callback.
 */
package com.ralrivel.blessonstu.modules.auth.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

/**
 * 注册获取验证码 Model
 */

public interface IRegisterCodeModel extends IAeduMvpModel {
    void sendCode(Map<String, String> map, CommonCallback commonCallback);

    void registerAccount(Map<String, String> map, CommonCallback commonCallback);
}
