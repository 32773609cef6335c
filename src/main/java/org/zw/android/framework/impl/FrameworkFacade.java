package org.zw.android.framework.impl;

import android.content.Context;

import org.zw.android.framework.IAccessDatabase;

/**
 * Process-wide entry to the framework: holds the application context and the default database.
 * getFrameworkFacade returns null until create has been called (AppApplication.onCreate does it).
 */
public final class FrameworkFacade {

	/**
	 * File name of the database that openDefaultDatabase opens, in the app's databases folder.
	 */
	public static final String DEFAULT_DATABASE_NAME = "framework_default.db";

	private static FrameworkFacade _instance;

	private final Context mContext;

	private IAccessDatabase mDefaultDatabase;

	private FrameworkFacade(Context context) {
		mContext = context;
	}

	/**
	 * Only the first call builds the facade; later calls return it and ignore their context.
	 */
	public static synchronized FrameworkFacade create(Context context) {
		if (_instance == null && context != null) {
			Context app = context.getApplicationContext();
			_instance = new FrameworkFacade(app != null ? app : context);
		}
		return _instance;
	}

	public static FrameworkFacade getFrameworkFacade() {
		return _instance;
	}

	/**
	 * The application context.
	 */
	public Context getContext() {
		return mContext;
	}

	/**
	 * Opens the default database once and returns the same instance on every call.
	 */
	public synchronized IAccessDatabase openDefaultDatabase() {
		if (mDefaultDatabase == null) {
			mDefaultDatabase = new AccessDatabase(mContext, DEFAULT_DATABASE_NAME);
		}
		return mDefaultDatabase;
	}
}
