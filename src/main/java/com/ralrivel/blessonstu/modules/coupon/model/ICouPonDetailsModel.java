/*
 * Declares the model contract for loading a coupon's product list; implementations report the
 * outcome through the given callback, not a return value.
 */
package com.ralrivel.blessonstu.modules.coupon.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface ICouPonDetailsModel extends IAeduMvpModel {
    /**
     * 获取优惠券详情
     * @param params
     * @param callback
     */
    void getCouponProductList(Map<String, String> params, CommonCallback callback);
}
