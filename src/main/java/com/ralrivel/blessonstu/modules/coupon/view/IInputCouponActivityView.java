/*
 * Callbacks that drive the coupon input screen: starting the counter, the end of a request, error
 * text and success.
 */
package com.ralrivel.blessonstu.modules.coupon.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IInputCouponActivityView extends IAeduMvpView {
    void startCounter();
    void requestComplete();
    void requestError(String error);
    void requestSucc();
}
