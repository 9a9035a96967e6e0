package com.ralrivel.blessonstu.modules.pay.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * View for order creation.
 */
public interface IPayCreateOrderView extends IAeduMvpView {

	/**
	 * Gets the amount plus both the order number and the order id.
	 */
	void confirmOrderSucc(double xfMoney, String orderNo, String orderId);

	void dismissLoading();
}
