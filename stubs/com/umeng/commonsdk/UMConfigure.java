// Stand-in for the Umeng common SDK: keeps the app key and channel it is set up with; there is no
// Umeng server here.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;
    private static String appKey;
    private static String channel;

    public static void init(Context context, String key, String chan, int deviceType, String pushSecret) {
        appKey = key;
        channel = chan;
        Log.d("UMConfigure", "init key=" + appKey + " channel=" + channel + " type=" + deviceType);
    }
}
