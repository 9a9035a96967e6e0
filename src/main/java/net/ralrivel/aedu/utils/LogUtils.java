/*
 * Logging helpers at debug, info and error level; the one-argument forms use the fixed tag.
 */
package net.ralrivel.aedu.utils;

import android.util.Log;

/**
 * 日志工具，单参数时使用默认TAG；null消息按"null"输出
 */
public class LogUtils {

    private static final String TAG = "aedu";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
