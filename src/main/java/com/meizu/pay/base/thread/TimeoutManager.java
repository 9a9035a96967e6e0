/*
 * startTimeout schedules a PrivateCallable whose firing calls the observer's onTimeout and then
 * removes its entry; cancel stops the pending callback and removes the entry. Observers are map
 * keys, so a second startTimeout for the same observer overwrites the stored future, and cancel
 * reaches only the newer one.
 */
package com.meizu.pay.base.thread;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Schedules one timeout callback per observer on a single thread. The map is a synchronized
 * HashMap, so calls may run alongside each other and a firing timeout.
 */
class TimeoutManager {
    private static final String TAG = "TimeoutManager";
    private static final boolean DEBUG = true;
    
	private Map<TimeoutObserver, ScheduledFuture<?>> mOperations;
    private ScheduledExecutorService mExecutor;

	public TimeoutManager() {
		mExecutor = Executors.newScheduledThreadPool(1);
		mOperations = Collections.synchronizedMap(new HashMap<TimeoutObserver, ScheduledFuture<?>>());
	}

	public void startTimeout(final TimeoutObserver observer, final int timeoutMs) {
        final PrivateCallable callable = new PrivateCallable(observer);
        // A zero or negative timeoutMs runs the callback at once.
        final ScheduledFuture result = mExecutor.schedule(callable, timeoutMs, TimeUnit.MILLISECONDS);
        mOperations.put(observer, result);
        logT("add timeout, s = " + mOperations.size());
    }
	
	public void cancel(final TimeoutObserver observer) {
        final ScheduledFuture future = mOperations.get(observer);
        if (future != null) {
        	// cancel(true) interrupts a callback that is already running, and returns false when
        	// it has already run or been cancelled.
        	logT("cancel timeout task result = " + future.cancel(true));
        } else {
        	logW("cancel cant find target = " + observer);
        }
        // Runs whether or not a future was found; clearTask logs when the entry is absent.
        clearTask(observer);
    }
	
	private static void logT(final String msg) {
		if(DEBUG) System.out.println(TAG + " : " + msg);
	}
	
	private static void logW(final String msg) {
		if(DEBUG) System.out.println(TAG + " : " + msg);
	}
	
	private void clearTask(final TimeoutObserver observer) {
		final ScheduledFuture future = mOperations.remove(observer);
		if (future == null) {
			logW("remove task cant find = " + observer);
        }
		logT("rem timeout, s = " + mOperations.size());
	}
	
	interface TimeoutObserver {
		public void onTimeout();
	}
	
	private class PrivateCallable implements Callable<Boolean> {
		
		private TimeoutObserver mObserver;
		
		public PrivateCallable(final TimeoutObserver observer) {
			mObserver = observer;
		}

		@Override
		public Boolean call() throws Exception {
			// A cancel(true) arriving after the callable starts sets the interrupt flag, and this
			// check uses it to skip onTimeout.
			if (!Thread.currentThread().isInterrupted()) {
				mObserver.onTimeout();
				clearTask(mObserver);
			}
			return true;
		}

	}

}
