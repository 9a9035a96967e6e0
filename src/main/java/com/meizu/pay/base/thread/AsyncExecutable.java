/*
 * Abstract entry point for running Runnables in the background; get() returns the AsyncExecImpl
 * instance, and asyncExec hands back an AsyncTask handle.
 */
package com.meizu.pay.base.thread;

import java.util.concurrent.ExecutorService;

public abstract class  AsyncExecutable {

    public static final boolean DEBUG = true;
	public static AsyncExecutable get() {
		return AsyncExecImpl.getInstance();
	}
	
	public abstract AsyncTask asyncExec(final Runnable runnable, final ExecObserver observer);
	
	public abstract ExecutorService getExecutorService();
	
	public abstract int getRunningThreadCount();
	
	public abstract void cancelAllThread();

}
