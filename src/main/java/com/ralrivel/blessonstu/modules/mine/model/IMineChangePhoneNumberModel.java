/*
 * Phone number change contract: it takes a string-keyed map of request fields and reports the
 * result through the callback.
 */
package com.ralrivel.blessonstu.modules.mine.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IMineChangePhoneNumberModel extends IAeduMvpModel {

    void updateMobile(Map<String, String> map, CommonCallback callback);
}
