package com.meizu.pay_base_channel;

import android.text.TextUtils;
import android.util.Log;

/**
 * Log of the pay channels; the parts of one message are joined with spaces.
 */
public class PayChannelLoger {
    private static final String TAG = "PayChannel";

    public static void e(String... msg) {
        Log.e(TAG, TextUtils.join(" ", msg));
    }

    public static void w(String... msg) {
        Log.w(TAG, TextUtils.join(" ", msg));
    }

    public static void trace(String... msg) {
        Log.d(TAG, TextUtils.join(" ", msg));
    }
}
