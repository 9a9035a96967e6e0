/*
 * Delivers messages to a callback together with the activity it was built for. The activity is
 * held only weakly, so a queued message cannot keep it alive.
 */
package net.ralrivel.aedu.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class AeduActivityHandler extends Handler {

    private WeakReference<Activity> mActivity;
    private IAeduActivityHandleMessage mActivityHandleMessage;

    public AeduActivityHandler(Activity activity, IAeduActivityHandleMessage activityHandleMessage) {
        mActivity = new WeakReference<>(activity);
        mActivityHandleMessage = activityHandleMessage;
    }

    protected Activity getActivity() {
        return mActivity.get();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages that arrive after the activity has been collected, or with no callback set, are
        // dropped silently.
        if (mActivityHandleMessage == null || getActivity() == null) {
            return;
        }
        mActivityHandleMessage.handleMessage(msg, getActivity());
    }
}
