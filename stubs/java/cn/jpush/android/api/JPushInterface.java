// Stand-in for the JPush client (cn.jpush.android.api): push on/off and the device's tags, kept in memory; no server, no pushes.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static boolean sPushStopped;
    private static Set<String> sTags = Collections.emptySet();

    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    public static void stopPush(Context context) {
        sPushStopped = true;
    }

    public static void resumePush(Context context) {
        sPushStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return sPushStopped;
    }

    /**
     * Replaces the tags; the callback, if any, is told success (0) at once.
     */
    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        sTags = tags == null ? Collections.<String>emptySet() : new LinkedHashSet<>(tags);
        if (callback != null) callback.gotResult(0, null, sTags);
    }
}
