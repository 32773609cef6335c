package org.zw.android.framework.util;

/**
 * Parses numbers from text. Surrounding blanks are ignored; null, empty or malformed text throws
 * NumberFormatException, except in toBoolean.
 */
public final class NumberUtils {

	private NumberUtils() {}

	public static int toInt(String value) {
		return Integer.parseInt(trim(value));
	}

	public static long toLong(String value) {
		return Long.parseLong(trim(value));
	}

	public static double toDouble(String value) {
		return Double.parseDouble(trim(value));
	}

	/**
	 * "true" (any case) and "1" give true; anything else, null included, gives false.
	 */
	public static boolean toBoolean(String value) {
		String v = value != null ? value.trim() : null;
		return "1".equals(v) || Boolean.parseBoolean(v);
	}

	private static String trim(String value) {
		if (value == null) {
			throw new NumberFormatException("null");
		}
		return value.trim();
	}
}
