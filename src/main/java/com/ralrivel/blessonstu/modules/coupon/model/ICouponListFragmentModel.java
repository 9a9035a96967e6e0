package com.ralrivel.blessonstu.modules.coupon.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

/**
 * 优惠券Fragment Model层
 */

public interface ICouponListFragmentModel extends IAeduMvpModel{
}
