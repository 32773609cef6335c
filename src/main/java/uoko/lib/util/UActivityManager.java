package uoko.lib.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities of a flow (e.g. several screens of one sign-up) so they can be closed
 * together.
 */
public final class UActivityManager {

	private static final List<Activity> Activities = new ArrayList<Activity>();

	public static void addActivity( Activity activity ) {
		if( activity != null && !Activities.contains(activity) ) {
			Activities.add(activity);
		}
	}

	/**
	 * Removes the activity and finishes it unless it is already finishing.
	 */
	public static void finishActivity( Activity activity ) {
		if( activity != null ) {
			Activities.remove(activity);
			if( !activity.isFinishing() ) {
				activity.finish();
			}
		}
	}
}
