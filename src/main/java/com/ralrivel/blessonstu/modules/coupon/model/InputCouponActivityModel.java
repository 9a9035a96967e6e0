/*
 * Activates a coupon by forwarding the parameter map to the coupon HTTP service's activateCoupon
 * call and enqueuing it; the result arrives later through the given callback.
 */
package com.ralrivel.blessonstu.modules.coupon.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.coupon.service.IHttpCouponService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

/**
 * 激活优惠券
 */

public class InputCouponActivityModel implements IInputCouponActivityModel {
    @Override
    public void activateCoupon(Map<String, String> map, CommonCallback callback) {
        ApiServiceManager.getService(IHttpCouponService.class).activateCoupon(map).enqueue(callback);
    }
}
