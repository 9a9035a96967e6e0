/*
 * Declares the presenter contract for coupon details, binding its view and model types and
 * offering one call that loads products for a given coupon id.
 */
package com.ralrivel.blessonstu.modules.coupon.presenter;

import com.ralrivel.blessonstu.modules.coupon.model.ICouPonDetailsModel;
import com.ralrivel.blessonstu.modules.coupon.view.ICouPonDetailsView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface ICouPonDetailsPresenter extends IAeduMvpPresenter<ICouPonDetailsView,ICouPonDetailsModel>{
    /**
     * 得到优惠券详情列表
     * @param couponId
     */
    void getCouponProductList(String couponId);
}
