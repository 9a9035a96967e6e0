/*
 * Wrapper over one private SharedPreferences file opened by name. Each typed save writes one key
 * and applies it, and each typed getter returns the stored value or the supplied default.
 */
package net.ralrivel.aedu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按名称打开的SharedPreferences的读写封装，写入使用apply异步提交
 */
public class AeduPreferenceUtils {

    private final SharedPreferences mPreferences;

    public AeduPreferenceUtils(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void save(String key, String value) {
        // apply updates the in-memory values at once, so a getter called right after sees the new
        // value, while the disk write finishes later.
        mPreferences.edit().putString(key, value).apply();
    }

    public void save(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void save(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public void save(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Reading a key with a getter of a different type from the one it was saved with throws
     * ClassCastException.
     */
    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return mPreferences.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }
}
