/*
 * Contract with a single call that sends a password update and answers through the callback.
 */
package com.ralrivel.blessonstu.modules.auth.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface ISetNewPassModel extends IAeduMvpModel {
    void updatePassword(Map param, CommonCallback callback);
}
