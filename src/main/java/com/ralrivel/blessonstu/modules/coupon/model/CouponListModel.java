/*
 * Requests the coupon list by handing the parameter map unchanged to the coupon HTTP service's
 * requestCouponList call and enqueuing it; the callback then answers asynchronously.
 */
package com.ralrivel.blessonstu.modules.coupon.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.coupon.service.IHttpCouponService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

/**
 * 优惠券列表model实现类
 */

public class CouponListModel implements ICouponListModel {

    @Override
    public void requestCouponList(Map<String, String> map, CommonCallback callback) {
        ApiServiceManager.getService(IHttpCouponService.class).requestCouponList(map).enqueue(callback);
    }
}
