/*
 * Wraps android.util.Log so that each level writes only while UConfig.DEBUG is true, and each tag
 * gets the prefix "Uoko->".
 */
package uoko.lib;

import android.util.Log;

public class UDebug {

    public static void d(String tag, String msg)
    {
        // Example: d("Net", "ok") logs under the tag "Uoko->Net"; when DEBUG is false nothing is
        // written.
        if (UConfig.DEBUG)
            Log.d("Uoko->" + tag, msg);
    }

    public static void e(String tag, String msg)
    {
        if (UConfig.DEBUG)
            Log.e("Uoko->" + tag, msg);
    }

    public static void i(String tag, String msg)
    {
        if (UConfig.DEBUG)
            Log.i("Uoko->" + tag, msg);
    }

    public static void w(String tag, String msg)
    {
        if (UConfig.DEBUG)
            Log.w("Uoko->" + tag, msg);
    }
}
