// Stand-in for the JPush client (cn.jpush.android.api): told the outcome of setting tags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    /**
     * responseCode 0 is success.
     */
    void gotResult(int responseCode, String alias, Set<String> tags);
}
