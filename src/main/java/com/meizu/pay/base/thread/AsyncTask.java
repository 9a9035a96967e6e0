/*
 * Handle for one background job: poll, cancel, or block until it finishes.
 */
package com.meizu.pay.base.thread;

public interface AsyncTask {
	public boolean isDone();
	
	public boolean cancel();

	public Object waitComplete();
}
