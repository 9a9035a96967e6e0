/*
 * Callback contract for showing a titled message with confirm and cancel labels. The outcome is
 * reported through separate confirm, refuse and ignore callbacks.
 */
package com.meizu.pay.channel.thirdparty;

public interface IMessageShow {
	void onShow(String title, String messgage, String okText, String cancelText,
                ConfirmCallback confirmCallback, CancelCallback cancelCallback, IgnoreCallback ignoreCallback);

	interface ConfirmCallback {
		void onConfirm();
	}

	interface CancelCallback {
		void onRefused();
	}
	
	interface IgnoreCallback {
		void onIgnore();
	}
}
