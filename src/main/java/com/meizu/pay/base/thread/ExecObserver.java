/*
 * Callbacks for one background job: onEnd after a normal run, onTimeout after a timeout cancels
 * it.
 */
package com.meizu.pay.base.thread;

public interface ExecObserver {
	
	public void onEnd();
	
	public void onTimeout();
	
}
