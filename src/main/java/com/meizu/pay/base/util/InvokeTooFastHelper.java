package com.meizu.pay.base.util;

import android.os.SystemClock;

/**
 * Drops repeated taps: a call within MIN_INTERVAL_MS of the last accepted one is too fast.
 */
public class InvokeTooFastHelper {
    private static final long MIN_INTERVAL_MS = 800;
    private long mLastInvokeTime = -MIN_INTERVAL_MS;

    public boolean isInvokeTooFast() {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastInvokeTime < MIN_INTERVAL_MS) {
            return true;
        }
        mLastInvokeTime = now;
        return false;
    }
}
