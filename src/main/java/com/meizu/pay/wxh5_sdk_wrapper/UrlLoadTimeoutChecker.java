package com.meizu.pay.wxh5_sdk_wrapper;

import android.os.Handler;
import android.os.Looper;

/**
 * Watches the H5 page load on the main thread: after LOADING_TIMEOUT_MS the loading spinner is
 * asked for, after TIMEOUT_MS the whole flow has failed. cancel stops both.
 */
class UrlLoadTimeoutChecker {
    static final long LOADING_TIMEOUT_MS = 1500;
    static final long TIMEOUT_MS = 15000;

    interface ITimeoutListener {
        void onLoadingTimeout();

        void onTimeout();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ITimeoutListener mListener;

    private final Runnable mLoadingTimeout = new Runnable() {
        @Override
        public void run() {
            mListener.onLoadingTimeout();
        }
    };

    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            mListener.onTimeout();
        }
    };

    UrlLoadTimeoutChecker(ITimeoutListener listener) {
        mListener = listener;
    }

    void start() {
        mHandler.postDelayed(mLoadingTimeout, LOADING_TIMEOUT_MS);
        mHandler.postDelayed(mTimeout, TIMEOUT_MS);
    }

    void cancel() {
        mHandler.removeCallbacks(mLoadingTimeout);
        mHandler.removeCallbacks(mTimeout);
    }
}
