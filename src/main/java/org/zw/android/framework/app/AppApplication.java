/*
 * Initializes app-wide state when the process starts: it records the screen size in AppConfig,
 * sets up preferences, the framework facade and the resource helper, then stores itself as the
 * static instance. getVersionName reads the package version through that instance.
 */
package org.zw.android.framework.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import org.zw.android.framework.impl.FrameworkFacade;

public class AppApplication extends Application {

	private static AppApplication _instance;
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		//set screen size
		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(mDisplayMetrics);
		AppConfig.SCREEN_WIDTH = mDisplayMetrics.widthPixels;
		AppConfig.SCREEN_HEIGHT = mDisplayMetrics.heightPixels;
		
		AppPreferences.initPreferences(this);
		FrameworkFacade.create(this);
		AppResourceUtil.initResource(this);
		// _instance is set last, so getInstance returns null until every setup step above has
		// finished.
		_instance = this;
	}

	public static AppApplication getInstance(){
		return _instance;
	}
	
	public static String getVersionName() {
        // Returned if the lookup throws, including when called before onCreate has set _instance.
        String versionName = "0.0.1";
        try {
            // ---get the package info---
            PackageManager packageManager = _instance.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(_instance.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return versionName;
    }
}
