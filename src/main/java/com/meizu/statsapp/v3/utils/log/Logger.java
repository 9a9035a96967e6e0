package com.meizu.statsapp.v3.utils.log;

import android.util.Log;

/**
 * The SDK's log: verbose and debug lines are written only while debug is on (set from the
 * emitter's config); info, warnings and errors always.
 */
public class Logger {

    private static final String PREFIX = "UsageStats_";
    private static volatile boolean debug = false;

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static void v(String tag, String msg) {
        if (debug) {
            Log.v(PREFIX + tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(PREFIX + tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(PREFIX + tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, msg);
    }
}
