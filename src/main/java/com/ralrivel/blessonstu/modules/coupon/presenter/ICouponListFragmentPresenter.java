package com.ralrivel.blessonstu.modules.coupon.presenter;

import com.ralrivel.blessonstu.modules.coupon.model.ICouponListFragmentModel;
import com.ralrivel.blessonstu.modules.coupon.view.ICouponListFragmentView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

/**
 * 优惠券Fragment p层
 */

public interface ICouponListFragmentPresenter extends IAeduMvpPresenter<ICouponListFragmentView, ICouponListFragmentModel>{
}
