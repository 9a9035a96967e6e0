package com.ralrivel.blessonstu.modules.pay.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * View for order creation.
 */
public interface IPayCreateOrderView extends IAeduMvpView {

	/**
	 * Gets the amount to pay plus the order id and the order time.
	 */
	void confirmOrderSucc(double payMoney, String orderId, String orderTime);

	void dismissLoading();
}
