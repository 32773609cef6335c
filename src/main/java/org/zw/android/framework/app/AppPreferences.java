package org.zw.android.framework.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide SharedPreferences wrapper. getPreferences returns null until initPreferences has
 * been called with a context (AppApplication.onCreate makes that call).
 */
public final class AppPreferences {

	private static final String PREFERENCES_NAME = "_app_preferences";

	private static AppPreferences _instance;

	private final SharedPreferences mPreferences;

	private AppPreferences(Context context) {
		mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Only the first call with a non-null context takes effect.
	 */
	public static void initPreferences(Context context) {
		if (_instance == null && context != null) {
			_instance = new AppPreferences(context.getApplicationContext() != null ? context.getApplicationContext() : context);
		}
	}

	public static AppPreferences getPreferences() {
		return _instance;
	}

	public boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return mPreferences.getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		mPreferences.edit().putBoolean(key, value).apply();
	}

	/**
	 * A missing key gives 0.
	 */
	public long getLong(String key) {
		return mPreferences.getLong(key, 0L);
	}

	public void putLong(String key, long value) {
		mPreferences.edit().putLong(key, value).apply();
	}
}
