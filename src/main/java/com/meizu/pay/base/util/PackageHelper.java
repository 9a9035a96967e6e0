/*
 * Asks the package manager for a package's info and treats a not-found exception as not installed.
 * The Alipay check is that same test on its package name.
 */
package com.meizu.pay.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageHelper {
    private static final String ALIPAY_PACKAGE_NAME = "com.eg.android.AlipayGphone";

    public static boolean hasAliPayInstalled(Context context) {
        return isInstalled(context, ALIPAY_PACKAGE_NAME);
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
