/*
 * Looks up a view by id in a layout or activity and casts it to the caller's type, returning null
 * for a null container.
 */
package org.zw.android.framework.app;

import android.app.Activity;
import android.view.View;

public final class AppViewUtil {
	
	public static <T> T findViewById(View layout, int rid){
		T obj = null;
		try {
			obj = layout != null ? (T) layout.findViewById(rid) : null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}
	
	public static <T> T findViewById(Activity layout, int rid){
		T obj = null;
		try {
			obj = layout != null ? (T) layout.findViewById(rid) : null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}
}
