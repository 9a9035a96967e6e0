package com.ralrivel.blessonstu.modules.auth.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

/**
 * 账号登录Model
 */
public interface IAccountLoginModel extends IAeduMvpModel {

    /**
     * 账号密码登录
     * @param map
     * @param callback
     */
    void loginByNameAndPassword(Map<String, String> map, CommonCallback callback);

}
