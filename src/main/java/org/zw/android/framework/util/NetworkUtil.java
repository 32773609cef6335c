package org.zw.android.framework.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.zw.android.framework.impl.FrameworkFacade;

public final class NetworkUtil {

	private NetworkUtil() {}

	/**
	 * True when the active network is connected. Uses the framework's context, so FrameworkFacade
	 * must have been created.
	 */
	public static boolean isNetworkAvailable() {
		Context context = FrameworkFacade.getFrameworkFacade().getContext();
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
