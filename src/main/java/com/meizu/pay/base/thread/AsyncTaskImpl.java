/*
 * Runs a Runnable as this object's own Callable inside a FutureTask that the executor runs; after
 * a normal run the cleaner hears first, then the observer's onEnd. As a timeout observer,
 * onTimeout cancels the future with interruption and then tells the observer.
 */
package com.meizu.pay.base.thread;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

class AsyncTaskImpl implements AsyncTask, TimeoutManager.TimeoutObserver, Callable<Boolean> {

	private final Runnable mRunnable;
	
	private final ExecObserver mObserver;
	private final FutureTask<Boolean> mTask;
	private final TaskCleaner mCleaner;
	
	
	protected AsyncTaskImpl(final Runnable runnable, final ExecObserver observer, final TaskCleaner cleaner) {
		mRunnable = runnable;
		mObserver = observer;
		mTask = new FutureTask<Boolean>(this);
		mCleaner = cleaner;
	}
	
	@Override
	public Boolean call() throws Exception {
		// If run() throws, the cleaner and onEnd are skipped and the exception is kept in the
		// future.
		mRunnable.run();
		clearTask();
		notifyEnd();
		return true;
	}
	
	public FutureTask<Boolean> getFutureTask() {
		return mTask;
	}
	
	private void clearTask() {
		if(mCleaner != null) {
			mCleaner.onTaskFinish(this);
		}
	}
	
	private void notifyEnd() {
		if(mObserver != null) {
			mObserver.onEnd();
		}
	}
	
	private void notifyTimeout() {
		cancel();
		if(mObserver != null) {
			mObserver.onTimeout();
		}
	}

	@Override
	public boolean isDone() {
		return mTask.isDone();
	}

	@Override
	public boolean cancel() {
		return mTask.cancel(true);
	}
	
	public boolean isTimeoutEnable() {
		return mObserver != null ? true : false;
	}

	@Override
	public Object waitComplete() {
		try {
			// Blocks; gives TRUE after a normal run, and null on interruption (with the flag
			// restored) or when the Runnable threw.
			return mTask.get();
		} catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onTimeout() {
		notifyTimeout();
	}
	
	interface TaskCleaner {
		void onTaskFinish(final AsyncTaskImpl asyncTaskImpl);
	}

}
