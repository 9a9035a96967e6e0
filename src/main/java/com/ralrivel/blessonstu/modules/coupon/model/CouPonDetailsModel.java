/*
 * Fetches a coupon's product list by passing the parameters to the coupon HTTP service and
 * enqueuing the call, so the callback receives the result asynchronously.
 */
package com.ralrivel.blessonstu.modules.coupon.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.coupon.service.IHttpCouponService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class CouPonDetailsModel implements ICouPonDetailsModel {
    @Override
    public void getCouponProductList(Map<String, String> params, CommonCallback callback) {
        ApiServiceManager.getService(IHttpCouponService.class).couponProductList(params).enqueue(callback);
    }
}
