/*
 * Declares the model contract for activating a coupon with request parameters, reporting the
 * outcome through the callback.
 */
package com.ralrivel.blessonstu.modules.coupon.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

/**
 * Model层
 */

public interface IInputCouponActivityModel extends IAeduMvpModel{
    void activateCoupon(Map<String, String> map, CommonCallback callback);
}
