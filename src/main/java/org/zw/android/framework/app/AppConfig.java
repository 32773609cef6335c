package org.zw.android.framework.app;

/**
 * Process-wide settings of the framework. AppApplication.onCreate fills the screen size; apps
 * extend this class to add their own settings.
 */
public class AppConfig {

	/**
	 * Turns the framework and app logs on. Apps switch it off at start-up for release.
	 */
	public static boolean DEBUG = true;

	/**
	 * Screen size in pixels, 0 until AppApplication.onCreate has run.
	 */
	public static int SCREEN_WIDTH;

	public static int SCREEN_HEIGHT;
}
