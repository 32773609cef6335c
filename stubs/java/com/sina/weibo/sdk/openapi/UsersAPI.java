// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.openapi): the signed-in Weibo user's profile, made up from the uid.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UsersAPI {

    private final Oauth2AccessToken mAccessToken;

    public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        mAccessToken = accessToken;
    }

    /**
     * The listener gets, on the main thread, {"idstr": uid, "name": "微博用户" + uid,
     * "profile_image_url": "", "gender": "m"} (read with User.parse); an exception when the token is
     * not valid.
     */
    public void show(final long uid, final RequestListener listener) {
        final boolean valid = mAccessToken != null && mAccessToken.isSessionValid();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!valid) {
                    listener.onWeiboException(new WeiboException("access token is not valid"));
                    return;
                }
                JSONObject user = new JSONObject();
                try {
                    user.put("idstr", String.valueOf(uid));
                    user.put("name", "微博用户" + uid);
                    user.put("profile_image_url", "");
                    user.put("gender", "m");
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                listener.onComplete(user.toString());
            }
        });
    }
}
