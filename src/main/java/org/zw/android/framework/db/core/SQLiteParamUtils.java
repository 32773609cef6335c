package org.zw.android.framework.db.core;

/**
 * Builds the String[] of '?' arguments that SQLiteDatabase.rawQuery takes.
 */
public final class SQLiteParamUtils {

	private SQLiteParamUtils() {}

	/**
	 * Each value becomes its String.valueOf text, so 42L gives "42". A null value stays null.
	 */
	public static String[] toParamemter(Object... values) {
		if (values == null) {
			return new String[0];
		}
		String[] params = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			params[i] = values[i] != null ? String.valueOf(values[i]) : null;
		}
		return params;
	}
}
