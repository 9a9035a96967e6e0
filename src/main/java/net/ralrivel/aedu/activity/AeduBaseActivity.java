/*
 * Base activity that records when it has been destroyed and lazily creates one message handler
 * bound to itself.
 */
package net.ralrivel.aedu.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * 所有Activity的基类
 */
public class AeduBaseActivity extends FragmentActivity {

    private IAeduActivityHandleMessage mActivityHandleMessage;
    private AeduActivityHandler mActivityHandler;
    /**
     * Volatile so that other threads see the flag as soon as onDestroy sets it.
     */
    private volatile boolean mIsDestory;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDestory = true;
    }

    protected boolean isDestory() {
        return this.mIsDestory;
    }

    /**
     * Returns null until the overload that takes a callback has run once.
     */
    protected AeduActivityHandler getActivityHandler() {
        return mActivityHandler;
    }

    protected AeduActivityHandler getActivityHandler(IAeduActivityHandleMessage activityHandleMessage) {
        // Passing a different callback object replaces the handler; passing the same one reuses
        // the cached handler.
        if (mActivityHandler == null || mActivityHandleMessage != activityHandleMessage) {
            mActivityHandleMessage = activityHandleMessage;
            mActivityHandler = new AeduActivityHandler(this, activityHandleMessage);
        }
        return mActivityHandler;
    }
}
