/*
 * Contract for the payment step: loading pay info, committing orders through the general or Meizu
 * endpoint, posting to the pay center, flash payment and checking a parental supervision code.
 * PayInfoModel enqueues each call and hands the result to the callback.
 */
package com.ralrivel.blessonstu.modules.pay.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IPayInfoModel extends IAeduMvpModel {
    void getPayInfo(Map<String, String> map, CommonCallback callback);

    void commitOrder(Map<String, String> map, CommonCallback callback);

    void postAeduPayCenter(Map<String, String> map, CommonCallback callback);

    void checkParentalSupervisionCode(Map map, CommonCallback callback);

    void ordPayForFlash(Map map, CommonCallback commonCallback);

    void commitOrderMeizu(Map<String, String> map, CommonCallback meizuPayVOCommonCallback);
}
