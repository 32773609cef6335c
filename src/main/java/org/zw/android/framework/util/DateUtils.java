package org.zw.android.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

	/**
	 * Patterns tried in turn by toDate(String).
	 */
	private static final String[] PATTERNS = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" };

	private DateUtils() {}

	public static Date getCurrtentTimes() {
		return new Date();
	}

	public static Date toDate(long time) {
		return new Date(time);
	}

	/**
	 * Reads "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd". Empty or unreadable text
	 * gives null.
	 */
	public static Date toDate(String date) {
		if (StringUtils.isEmpty(date)) {
			return null;
		}
		for (String pattern : PATTERNS) {
			Date d = toDate(date, pattern);
			if (d != null) {
				return d;
			}
		}
		return null;
	}

	/**
	 * Null when the text is empty or does not match the pattern.
	 */
	public static Date toDate(String date, String pattern) {
		if (StringUtils.isEmpty(date) || pattern == null) {
			return null;
		}
		try {
			SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
			format.setLenient(false);
			return format.parse(date.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * Null date gives "".
	 */
	public static String toDateString(Date date, String pattern) {
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
	}
}
