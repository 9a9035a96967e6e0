/*
 * Static helpers that read app and device facts. The two string lookups turn failures into null
 * rather than throwing, and getAppRect reads the window's visible frame.
 */
package com.ralrivel.blessonstu.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.telephony.TelephonyManager;

/**
 * 设备与应用信息
 */
public class AndroidUtils {

    /**
     * manifest中application的meta-data值，没有时为null
     */
    public static String getApplicationMetadataValue(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing bundle and a missing key both return null. Any other value is turned into
            // text by String.valueOf, so integer meta-data 5 comes back as "5".
            if (info.metaData == null || info.metaData.get(name) == null) {
                return null;
            }
            return String.valueOf(info.metaData.get(name));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 无权限或取不到时为null
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // tm can be null when the service is not available. Without phone-state permission,
            // getDeviceId throws SecurityException, which is caught below.
            return tm == null ? null : tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * 应用可见区域（不含状态栏）
     */
    public static Rect getAppRect(Activity activity) {
        Rect rect = new Rect();
        // The call fills rect in place, so the result reflects the window at the moment of the
        // call.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect;
    }
}
