/*
 * Static helpers that read typed values from org.json objects. Every getter goes through
 * getString, which returns null for a missing key or the text "null". The typed getters then
 * convert that string, and nested arrays and objects are parsed again from their text.
 */
package org.zw.android.framework.util;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonParser {

	/**
	 * 解析失败时抛出异常
	 */
	public static JSONArray createJSONArray(String message) {
		// Empty input gives null; only malformed non-empty text throws.
		if (StringUtils.isEmpty(message)) {
			return null;
		}

		try {
			return new JSONArray(message);
		} catch (JSONException ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	public static JSONObject createJSONObject(String content) {
		// Unlike createJSONArray, malformed text here is logged and null is returned.
		if (!StringUtils.isEmpty(content)) {
			try {
				return new JSONObject(content);
			} catch (JSONException ex) {
				ex.printStackTrace();
			}
		}

		return null;
	}

	public static String getString(JSONObject object, String key) {
		try {
			String result = StringUtils.toNotNullString(object.getString(key));
			// The text "null" is treated as absent, the same as a missing key.
			if (!"null".equals(result)) {
				return result;
			}
		} catch (JSONException e) {

		}

		return null;
	}

	public static boolean getBoolean(JSONObject object, String key) {
		return NumberUtils.toBoolean(getString(object, key));
	}

	public static double getDouble(JSONObject object, String key) {
		return NumberUtils.toDouble(getString(object, key));
	}

	public static int getInt(JSONObject object, String key) {
		return NumberUtils.toInt(getString(object, key));
	}

	public static long getLong(JSONObject object, String key) {
		String longString = getString(object, key);

		// A missing or empty value gives -1, but non-numeric text still throws
		// NumberFormatException from parseLong.
		if (StringUtils.isEmpty(longString)) {
			return -1L;
		}

		return Long.parseLong(longString);
	}

	public static Date getDate(JSONObject object, String key) {
		return DateUtils.toDate(getString(object, key));
	}

	public static Date getDateByStamp(JSONObject object, String key) {
		// A missing key gives -1, so the Date is one millisecond before the epoch.
		return new Date(getLong(object, key));
	}


	public static JSONArray getArrray(JSONObject object, String key) {

		// The value is read as text and parsed again, so malformed text throws
		// IllegalArgumentException from createJSONArray.
		final String value = getString(object, key);

		if (StringUtils.isEmpty(value)) {
			return null;
		}

		return createJSONArray(value);
	}

	public static JSONObject getObject(JSONObject object, String key) {
		// Malformed text gives null here, because createJSONObject logs the error instead of
		// throwing.
		final String value = getString(object, key);

		if (StringUtils.isEmpty(value)) {
			return null;
		}

		return createJSONObject(value);
	}

}
