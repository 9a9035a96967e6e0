// Stand-in for Baidu's conversion-tracking (mobads action) SDK: logs each action locally, and only
// while the user's privacy consent allows it; there is no Baidu server here.
package com.baidu.mobads.action;

import android.util.Log;

public class BaiduAction {
    private static final String TAG = "BaiduAction";
    private static int privacyStatus;
    private static String oaid;

    public static void logAction(String action) {
        if (privacyStatus >= 0) {
            Log.d(TAG, "action " + action + (oaid != null ? " oaid " + oaid : ""));
        }
    }

    /** 1 agreed, 0 not asked yet, -1 refused. */
    public static void setPrivacyStatus(int status) {
        privacyStatus = status;
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            Log.d(TAG, "permission " + permissions[i] + " -> " + grantResults[i]);
        }
    }

    public static void setOaid(String id) {
        oaid = id;
    }
}
