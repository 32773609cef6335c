/*
 * Finds a child view by id and returns it as the caller's type, or null if the lookup throws.
 */
package uoko.lib.util;

import android.view.View;

public final class UViewUtil {
	@SuppressWarnings("unchecked")
	public static <T> T findViewById(View parent, int id) {
		T view = null;
		try {
			view = (T) parent.findViewById(id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}
}
