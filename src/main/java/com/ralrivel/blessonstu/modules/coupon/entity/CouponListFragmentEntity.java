package com.ralrivel.blessonstu.modules.coupon.entity;

/**
 * 优惠券Fragment响应实体类
 */

public class CouponListFragmentEntity {
}
