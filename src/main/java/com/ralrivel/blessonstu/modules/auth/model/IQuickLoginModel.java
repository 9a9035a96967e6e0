/*
 * Contract for quick login and session login, answered through callbacks.
 */
package com.ralrivel.blessonstu.modules.auth.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

/**
 * 快速登录Model
 */
public interface IQuickLoginModel extends IAeduMvpModel {

    /**
     * 快速登录
     * @param param
     * @param callback
     */
    void quickLogin(Map param, CommonCallback callback);

    /**
     * Session login is also declared by ICheckCodeModel and IAuthModel.
     */
    void loginWithSession(CommonCallback callback);
}
