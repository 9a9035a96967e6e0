package com.ralrivel.blessonstu.modules.pay.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IPaySuccessView extends IAeduMvpView {

	void onSucces();

	void onFail();

	/**
	 * Reports whether the order is an OEM card and whether its OEM information is complete.
	 */
	void isCompleteOemProduct(int isOemCard,int isCompleteOem);

	/**
	 * Hands the view an st value for its own use.
	 */
	void getSt(String st);
}
