/*
 * Wraps one private SharedPreferences file with typed save and get overloads for int, String, long
 * and boolean values. The file is named ChargeInfoRestoreInfo by default or given by the caller.
 * Saves are written asynchronously through apply, and reads return the supplied default when the
 * key is absent.
 */
package com.meizu.pay.base.util;

import android.content.Context;
import android.content.SharedPreferences;

public class HistoryRestorer {

	private static final String FILE_PREFERENCE = "ChargeInfoRestoreInfo";

	private SharedPreferences mPreference;

	public HistoryRestorer(Context context) {
		mPreference = context.getSharedPreferences(FILE_PREFERENCE,
				Context.MODE_PRIVATE);
	}

	public HistoryRestorer(Context context, String name) {
		mPreference = context.getSharedPreferences(name,
				Context.MODE_PRIVATE);
	}
	
	/**
	 * All overloads share one key space. Reading a key with a different type from the one it was
	 * saved with makes SharedPreferences throw ClassCastException.
	 */
	protected void saveValue(String key, int value) {
		SharedPreferences.Editor editor = mPreference.edit();
		editor.putInt(key, value);
		editor.apply();
	}

	protected int getValue(final String key, final int def) {
		return mPreference.getInt(key, def);
	}
	
	protected void saveValue(String key, String value) {
		SharedPreferences.Editor editor = mPreference.edit();
		editor.putString(key, value);
		editor.apply();
	}

	protected String getValue(final String key, final String def) {
		return mPreference.getString(key, def);
	}
	
	protected void saveValue(final String key, final long value) {
		SharedPreferences.Editor editor = mPreference.edit();
		editor.putLong(key, value);
		editor.apply();
	}

	protected long getValue(final String key, final long def) {
		return mPreference.getLong(key, def);
	}
	
	protected void saveValue(String key, boolean value) {
		SharedPreferences.Editor editor = mPreference.edit();
		editor.putBoolean(key, value);
		editor.apply();
	}

	protected boolean getValue(final String key, final boolean def) {
		return mPreference.getBoolean(key, def);
	}
	
	/**
	 * Removes every key in this preferences file, including keys saved by subclasses, through an
	 * asynchronous apply.
	 */
	public void clearAll() {
		mPreference.edit().clear().apply();
	}
}
