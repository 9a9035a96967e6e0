/*
 * Declares the presenter contract for coupon activation, binding its view and model types and
 * taking the activation parameters as a raw map.
 */
package com.ralrivel.blessonstu.modules.coupon.presenter;

import com.ralrivel.blessonstu.modules.coupon.model.IInputCouponActivityModel;
import com.ralrivel.blessonstu.modules.coupon.view.IInputCouponActivityView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

/**
 * Presenter层
 */

public interface IInputCouponActivityPresenter extends IAeduMvpPresenter<IInputCouponActivityView,IInputCouponActivityModel> {
    void activateCoupon(Map map);
}
