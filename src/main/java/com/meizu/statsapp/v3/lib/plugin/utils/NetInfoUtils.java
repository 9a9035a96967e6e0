/*
 * Answers connectivity questions from the system's active network: whether any network is
 * connected, and whether that connected network is Wi-Fi. Both answers go through one shared
 * helper.
 */
package com.meizu.statsapp.v3.lib.plugin.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetInfoUtils {

    public static boolean isOnline(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWiFiWorking(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager is treated like having no active network, so both public checks return
        // false instead of throwing.
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }
}
