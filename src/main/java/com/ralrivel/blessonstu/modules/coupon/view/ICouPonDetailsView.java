/*
 * View contract for coupon product details: the presenter hands over the loaded product list or an
 * error message, and shows or hides a loading indicator.
 */
package com.ralrivel.blessonstu.modules.coupon.view;

import com.ralrivel.blessonstu.modules.coupon.entity.CouponProductListEntity;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface ICouPonDetailsView extends IAeduMvpView {
    void onCouponProductListSuccess(CouponProductListEntity couponProductList);
    void onCouponProductListError(String message);
    void showLoading();
    void dissLoading();
}
