/*
 * Wraps Log.d, Log.w and Log.e so that each call writes only when AppConfig.DEBUG is true; callers
 * still build the message text either way.
 */
package org.zw.android.framework.log;

import android.util.Log;

import org.zw.android.framework.app.AppConfig;

/**
 * Framework log. Nothing is logged unless AppConfig.DEBUG is set.
 */
public final class Debug {

	private Debug() {}

	public static void d(String tag, String msg) {
		if (AppConfig.DEBUG)
			Log.d(tag, msg);
	}

	public static void w(String tag, String msg) {
		if (AppConfig.DEBUG)
			Log.w(tag, msg);
	}

	public static void e(String tag, String msg) {
		if (AppConfig.DEBUG)
			Log.e(tag, msg);
	}
}
