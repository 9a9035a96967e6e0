/*
 * Contract for the calls made after payment succeeds; PaySuccessModel forwards each map to one
 * cached pay service and returns results through the callback.
 */
package com.ralrivel.blessonstu.modules.pay.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IPaySuccessModel extends IAeduMvpModel {
    void copyWXNetDataBuriedPoint(Map map, CommonCallback callback);

    //判断oem学习中心产品是否已经填写了地址信息
    void isCompleteOemProduct(Map<String, String> map, CommonCallback callback);

    void getSt(Map<String, String> map, CommonCallback callback);
}
