// Stand-in for the Baidu push SDK: there is no Baidu push server here, so push work never runs;
// stopping it only notes the request in the log.
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

public class PushManager {
    public static void stopWork(Context context) {
        Log.d("BaiduPush", "stopWork " + context.getPackageName());
    }
}
