package com.ralrivel.blessonstu.modules.coupon.model;

/**
 * 优惠券Fragment的model层
 */

public class CouponListFragmentModel implements ICouponListFragmentModel {
}
