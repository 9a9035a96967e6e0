/*
 * Process-wide singleton that checks the draw-over-other-apps permission and, when it is missing,
 * opens the system grant page for this package. applyFloatWindow cannot learn the user's choice,
 * so the caller has to call checkPermission again later.
 */
package com.ralrivel.blessonstu.permissions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 悬浮窗权限：Android 6.0以下视为已有
 */
public class PermissionManager {

    private static PermissionManager sInstance;

    public static synchronized PermissionManager getInstance() {
        if (sInstance == null) {
            sInstance = new PermissionManager();
        }
        return sInstance;
    }

    private PermissionManager() {
    }

    /**
     * 是否有悬浮窗权限
     */
    public boolean checkPermission(Context context) {
        // canDrawOverlays exists only from API 23, and the short-circuit keeps older devices from
        // calling it.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * 有权限时返回true；没有时打开系统的悬浮窗授权页并返回false
     */
    public boolean applyFloatWindow(Context context) {
        if (checkPermission(context)) {
            return true;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        // Needed because the given context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }
}
