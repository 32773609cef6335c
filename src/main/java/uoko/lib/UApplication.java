/*
 * Application subclass whose startup only runs the AppApplication base setup.
 */
package uoko.lib;

import org.zw.android.framework.app.AppApplication;

public class UApplication extends AppApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		
	}

}
