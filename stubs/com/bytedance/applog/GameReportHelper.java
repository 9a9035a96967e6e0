// Stand-in for ByteDance's AppLog event reporting: logs the event locally; there is no ByteDance
// server here.
package com.bytedance.applog;

import android.util.Log;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
        Log.d("AppLog", "register method=" + method + " success=" + isSuccess);
    }
}
