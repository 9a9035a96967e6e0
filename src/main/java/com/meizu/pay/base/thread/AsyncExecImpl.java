/*
 * Tracks each submitted task in a set from submission until onTaskFinish or cancelAllThread
 * removes it, and getRunningThreadCount reports the size of that set. A task is added and its
 * timeout started under the lock before it reaches the pool, so the set already holds the task
 * before it can run.
 */
package com.meizu.pay.base.thread;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each runnable on a cached pool; work with an observer is cancelled and reported as timed
 * out after TIMEOUT_MS.
 */
class AsyncExecImpl extends AsyncExecutable implements AsyncTaskImpl.TaskCleaner {
    static final int TIMEOUT_MS = 30 * 1000;

    /**
     * Created lazily, under the class lock, on the first getInstance call.
     */
    private static AsyncExecImpl sInstance;

    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final TimeoutManager mTimeoutManager = new TimeoutManager();
    private final Set<AsyncTaskImpl> mRunning = new HashSet<AsyncTaskImpl>();

    static synchronized AsyncExecImpl getInstance() {
        if (sInstance == null) {
            sInstance = new AsyncExecImpl();
        }
        return sInstance;
    }

    @Override
    public AsyncTask asyncExec(Runnable runnable, ExecObserver observer) {
        AsyncTaskImpl task = new AsyncTaskImpl(runnable, observer, this);
        synchronized (this) {
            mRunning.add(task);
            if (task.isTimeoutEnable()) {
                mTimeoutManager.startTimeout(task, TIMEOUT_MS);
            }
        }
        mExecutor.execute(task.getFutureTask());
        return task;
    }

    @Override
    public synchronized void onTaskFinish(AsyncTaskImpl task) {
        mRunning.remove(task);
        if (task.isTimeoutEnable()) {
            mTimeoutManager.cancel(task);
        }
    }

    @Override
    public ExecutorService getExecutorService() {
        return mExecutor;
    }

    @Override
    public synchronized int getRunningThreadCount() {
        return mRunning.size();
    }

    @Override
    public void cancelAllThread() {
        ArrayList<AsyncTaskImpl> tasks;
        synchronized (this) {
            // Copied and cleared under the lock, then cancelled outside it. A cancelled task that
            // then reports its finish is simply not found in the set, and no lock is held while
            // cancel runs.
            tasks = new ArrayList<AsyncTaskImpl>(mRunning);
            mRunning.clear();
        }
        for (AsyncTaskImpl task : tasks) {
            task.cancel();
        }
    }
}
