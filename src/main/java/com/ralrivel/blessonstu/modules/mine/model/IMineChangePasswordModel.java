/*
 * Password change contract: a string map is sent out, and the reply comes back through the
 * callback.
 */
package com.ralrivel.blessonstu.modules.mine.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IMineChangePasswordModel extends IAeduMvpModel {

    void changePassword(Map<String, String> map, CommonCallback callback);
}
