/*
 * Contract for the forgotten-password model: the isInputRandCode check and sending a code, both
 * answered through callbacks.
 */
package com.ralrivel.blessonstu.modules.auth.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IForgetPasswordModel extends IAeduMvpModel {
    void isInputRandCode(Map<String, String> param, CommonCallback callback);

    void sendCode(Map param, CommonCallback callback);
}
