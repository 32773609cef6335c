/*
 * Adds nothing to AppConfig; code here reads inherited settings such as DEBUG through it.
 */
package uoko.lib;

import org.zw.android.framework.app.AppConfig;

public class UConfig extends AppConfig {

}
