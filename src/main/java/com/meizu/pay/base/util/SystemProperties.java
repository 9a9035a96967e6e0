package com.meizu.pay.base.util;

import android.content.Context;

/**
 * Reads a system property through the hidden android.os.SystemProperties; "" when it can't.
 */
public class SystemProperties {

    public static String get(Context context, String key) {
        try {
            Object value = ReflectHelper.invokeStatic("android.os.SystemProperties", "get",
                    new Class<?>[]{String.class}, new Object[]{key});
            return value == null ? "" : (String) value;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
