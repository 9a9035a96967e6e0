/*
 * Counts down whole seconds on the main thread. start reports onStart and posts one runnable,
 * which reports each remaining second and reposts itself a second later. It reports onComplete
 * once the count reaches zero, and cancel drops the pending run.
 */
package com.ralrivel.blessonstu.modules.auth.utils;

import android.os.Handler;
import android.os.Looper;

public class DownCounter {

    private int duration = 0;
    private boolean isCanceled = false;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable mCounterRunnable = new Runnable() {
        @Override
        public void run() {
            if (isCanceled) {
                if (listener != null) {
                    listener.onCanceled();
                }
                return;
            }
            // With a duration of 3, ticks report 3, 2 and 1 at 0, 1 and 2 seconds, and onComplete
            // fires at 3 seconds with no further repost.
            if (duration <= 0) {
                if (listener != null) {
                    listener.onComplete();
                }
            } else {
                handler.postDelayed(this, 1000);
                if (listener != null) {
                    listener.onTick(duration);
                }
            }
            duration--;
        }
    };
    private final Listener listener;

    public DownCounter(int duration, Listener listener) {
        this.duration = duration;
        this.listener = listener;
    }

    public void start() {
        if (listener != null) {
            listener.onStart();
        }
        handler.post(mCounterRunnable);
    }

    public void cancel() {
        handler.removeCallbacks(mCounterRunnable);
        isCanceled = true;
    }

    public interface Listener {
        void onTick(int leftSecs);

        void onStart();

        void onComplete();

        void onCanceled();
    }
}
