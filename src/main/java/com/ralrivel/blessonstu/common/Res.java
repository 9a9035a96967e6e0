/*
 * Static access to app resources through the application context stored by init. Each getter calls
 * checkInit first and throws RuntimeException if init has not run.
 */
package com.ralrivel.blessonstu.common;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public class Res {
    /**
     * Only an application context is stored, never an Activity, so the static reference outlives
     * screens.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context sContext;

    public static void init(@NonNull Application application) {
        sContext = application.getApplicationContext();
    }

    private static void checkInit() {
        if (sContext == null) {
            throw new RuntimeException("Res not inited");
        }
    }

    public static String getString(@StringRes int id, Object... formatArgs) {
        checkInit();
        // A null or empty argument list uses the plain lookup; otherwise the string is formatted
        // with the arguments.
        if (formatArgs == null || formatArgs.length == 0) {
            return sContext.getResources().getString(id);
        }
        return sContext.getResources().getString(id, formatArgs);
    }

    public static int getColor(@ColorRes int id) {
        checkInit();
        return sContext.getResources().getColor(id);
    }

    public static float getDimension(@DimenRes int id) {
        checkInit();
        return sContext.getResources().getDimension(id);
    }

    public static int getDimensionPixelSize(@DimenRes int id) {
        checkInit();
        return sContext.getResources().getDimensionPixelSize(id);
    }

    public static int getDimensionPixelOffset(@DimenRes int id) {
        checkInit();
        return sContext.getResources().getDimensionPixelOffset(id);
    }
}
