/*
 * View contract through which coupon list results reach the screen: the list with its list type, a
 * failure, or the end of a request.
 */
package com.ralrivel.blessonstu.modules.coupon.view;

import com.ralrivel.blessonstu.modules.coupon.entity.CouponListEntity;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface ICouponListView extends IAeduMvpView {
    void initCouponsList(CouponListEntity items, int currentListType);
    void requestCouponFailed();
    void requstCouponFinished();

}
