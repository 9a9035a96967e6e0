/*
 * Model contract for the verification-code step, with one call that sends a map of bind parameters
 * and reports the result through the callback.
 */
package com.ralrivel.blessonstu.modules.auth.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

/**
 * 输入验证码 Model
 */

public interface IInputVeruficationCodeModel extends IAeduMvpModel{

    void bindPhoneNum(Map<String, String> map, CommonCallback commonCallback);
}
