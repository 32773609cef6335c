// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.auth.sso): Weibo sign-in that succeeds at once, in place of the Weibo app.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

    private final AuthInfo mAuthInfo;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        mAuthInfo = authInfo;
    }

    /**
     * The listener gets, on the main thread after this returns, the uid derived from the app key
     * (the same every time), the token "wbtoken-" + uid, valid 30 days.
     */
    public void authorize(final WeiboAuthListener listener) {
        String uid = String.valueOf(mAuthInfo.getAppKey().hashCode() & 0x7fffffffL);
        final Bundle values = new Bundle();
        values.putString("uid", uid);
        values.putString("access_token", "wbtoken-" + uid);
        values.putString("expires_in", "2592000");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(values);
            }
        });
    }

    /**
     * authorize answers its listener directly, so no activity result belongs to it: nothing to do.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
