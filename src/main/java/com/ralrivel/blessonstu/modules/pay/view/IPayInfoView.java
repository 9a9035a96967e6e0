package com.ralrivel.blessonstu.modules.pay.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IPayInfoView extends IAeduMvpView {
	/**
	 * The coupon list arrives as a string, not parsed, together with a flag for multiple coupons.
	 */
	void onSetCdata(String status,boolean isMultiCoupon,String couponList);

	void onSetWechatOrderInfo(String payInfo);

	void onComplete();

	void checkCodeComplete();

	void checkCodeFail();

	/**
	 * Passes a trade string for flash payment.
	 */
	void ordPayForFlash(String trade);

	void checkCodeSucc();
}
