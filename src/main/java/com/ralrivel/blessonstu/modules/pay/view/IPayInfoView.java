package com.ralrivel.blessonstu.modules.pay.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IPayInfoView extends IAeduMvpView {
	/**
	 * Passes the payment params, the cedupay flag and the pay info string.
	 */
	void onSetCdata(String paymentParams,boolean cedupay,String payInfo);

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
