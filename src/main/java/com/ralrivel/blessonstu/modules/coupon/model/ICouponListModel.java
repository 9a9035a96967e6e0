/*
 * Declares the model contract for requesting coupon lists, returning results only through the
 * supplied callback.
 */
package com.ralrivel.blessonstu.modules.coupon.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

/**
 * 优惠券列表model层
 */

public interface ICouponListModel extends IAeduMvpModel{
    void requestCouponList(Map<String, String> map, CommonCallback callback);
}
