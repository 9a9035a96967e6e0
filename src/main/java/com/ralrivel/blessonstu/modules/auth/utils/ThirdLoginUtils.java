/*
 * Holds one lazily created instance; only the context given on the first getInstance call is kept
 * in a static field, and later contexts are ignored.
 */
package com.ralrivel.blessonstu.modules.auth.utils;

import android.content.Context;

public class ThirdLoginUtils {
    private static Context mContext;
    private static ThirdLoginUtils instance;

    public static ThirdLoginUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ThirdLoginUtils(context);
        }
        return instance;
    }

    private ThirdLoginUtils(Context context) {
        mContext = context;
    }
}
