// Stand-in for the QQ open SDK (com.tencent.tauth): QQ sign-in that succeeds at once, in place of the QQ app.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.UUID;

public class Tencent {

    private final QQToken mQQToken;

    private Tencent(String appId) {
        mQQToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * The listener gets, on the main thread after this returns, {"ret":0, "openid", "access_token",
     * "expires_in"}: the openid is 32 hex digits derived from the app id (the same every time),
     * the token is "qqtoken-" + openid, valid 90 days.
     */
    public int login(Activity activity, String scope, final IUiListener listener) {
        String openId = UUID.nameUUIDFromBytes(("qq:" + mQQToken.getAppId()).getBytes(Charset.forName("UTF-8")))
                .toString().replace("-", "").toUpperCase(Locale.US);
        final JSONObject values = new JSONObject();
        try {
            values.put("ret", 0);
            values.put("openid", openId);
            values.put("access_token", "qqtoken-" + openId);
            values.put("expires_in", "7776000");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(values);
            }
        });
        return 0;
    }

    /**
     * login answers its listener directly, so no activity result belongs to it: always false.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mQQToken.setAccessToken(accessToken);
    }

    public void setOpenId(String openId) {
        mQQToken.setOpenId(openId);
    }

    public String getOpenId() {
        return mQQToken.getOpenId();
    }

    public QQToken getQQToken() {
        return mQQToken;
    }
}
