/*
 * Lifecycle callbacks: start with a control handle and login flag, progress messages, then finish.
 */
package com.meizu.pay.channel.thirdparty;

public interface IPayProcess {
	void onStart(IPayProcessControl control, boolean needLogin);
	void onProcessing(String message);
	void onFinish();
}
