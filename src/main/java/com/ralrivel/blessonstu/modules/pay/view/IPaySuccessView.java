package com.ralrivel.blessonstu.modules.pay.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IPaySuccessView extends IAeduMvpView {

	void onSucces();

	void onFail();

	/**
	 * Reports a completed product as a pair of type and id.
	 */
	void isCompleteOemProduct(int productType,int productId);

	/**
	 * Hands the view an st value for its own use.
	 */
	void getSt(String st);
}
