/*
 * Model contract for the registration phone step: checking whether an image code is used and
 * sending a code, each reporting through a CommonCallback.
 */
package com.ralrivel.blessonstu.modules.auth.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

/**
 * 注册获取手机号 Model
 */

public interface IRegisterPhoneModel extends IAeduMvpModel {
    void checkUseImageCode(CommonCallback commonCallback);

    void sendCode(Map<String, String> map, CommonCallback commonCallback);
}
