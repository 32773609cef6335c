package org.zw.android.framework.util;

import android.content.res.Resources;

public final class PixelUtil {

	private PixelUtil() {}

	/**
	 * Converts dp to whole pixels with the screen density, rounding to the nearest pixel; e.g.
	 * 8dp at density 3.0 gives 24.
	 */
	public static int dp2px(float dp) {
		float density = Resources.getSystem().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}
}
