// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.auth): the app's Weibo key, redirect address and scope.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    private final String mAppKey;

    /**
     * Only the app key matters to the stand-in.
     */
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        mAppKey = appKey;
    }

    public String getAppKey() {
        return mAppKey;
    }
}
