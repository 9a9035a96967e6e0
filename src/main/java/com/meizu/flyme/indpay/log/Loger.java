/*
 * Writes error messages and debug-level trace messages to the Android log under the tag "IndPay".
 */
package com.meizu.flyme.indpay.log;

import android.util.Log;

public class Loger {
    private static final String TAG = "IndPay";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void trace(String msg) {
        Log.d(TAG, msg);
    }
}
