/*
 * Wraps one private SharedPreferences file. Call open before read or edit, because until then the
 * preferences field is null.
 */
package com.meizu.flyme.indpay.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens one private preference file: from(context).open(name), then read() or edit().
 */
public class SharedPrefer {
    private final Context mContext;
    private SharedPreferences mPreferences;

    private SharedPrefer(Context context) {
        // Keeps the application context rather than the caller's, so a kept instance does not hold
        // on to an activity.
        mContext = context.getApplicationContext();
    }

    public static SharedPrefer from(Context context) {
        return new SharedPrefer(context);
    }

    public SharedPrefer open(String name) {
        mPreferences = mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        return this;
    }

    public SharedPreferences read() {
        return mPreferences;
    }

    public SharedPreferences.Editor edit() {
        return mPreferences.edit();
    }
}
