/*
 * Marker view contract for the coupon list fragment that adds nothing to the base MVP view.
 */
package com.ralrivel.blessonstu.modules.coupon.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface ICouponListFragmentView extends IAeduMvpView {
}
