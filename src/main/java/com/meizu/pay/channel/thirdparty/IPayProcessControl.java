/*
 * Handle passed to IPayProcess.onStart for requesting cancellation, reporting a boolean outcome.
 */
package com.meizu.pay.channel.thirdparty;

public interface IPayProcessControl {
	boolean cancelProcess();
}
