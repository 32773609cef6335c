package org.zw.android.framework.util;

import java.util.regex.Pattern;

public final class StringUtils {

	/**
	 * Mainland mobile numbers (11 digits from 1) and fixed lines with a 0 area code, such as
	 * 13800138000, 028-85551234 or 02885551234.
	 */
	private static final Pattern PHONE = Pattern.compile("1\\d{10}|0\\d{2,3}-?\\d{7,8}");

	private StringUtils() {}

	/**
	 * True for null, "" and text made only of blanks, e.g. "  ".
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	public static boolean isPhone(String str) {
		return str != null && PHONE.matcher(str.trim()).matches();
	}

	/**
	 * Null gives "".
	 */
	public static String toNotNullString(String str) {
		return str != null ? str : "";
	}
}
