/*
 * Declares the coupon list presenter contract; requestCouponList takes request parameters plus an
 * item index that CouponListPresenter passes back to the view with the result.
 */
package com.ralrivel.blessonstu.modules.coupon.presenter;

import com.ralrivel.blessonstu.modules.coupon.model.ICouponListModel;
import com.ralrivel.blessonstu.modules.coupon.view.ICouponListView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

/**
 * 优惠券列表P层
 */

public interface ICouponListPresenter extends IAeduMvpPresenter<ICouponListView, ICouponListModel>{
    void requestCouponList(Map params, int currentItem);
}
