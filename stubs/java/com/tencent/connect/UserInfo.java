// Stand-in for the QQ open SDK (com.tencent.connect): the signed-in QQ user's profile, made up from the openid.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mToken = token;
    }

    /**
     * The listener gets, on the main thread, {"ret":0, "msg":"", "nickname":"QQ用户" + the first 6
     * characters of the openid, "gender":"男", "figureurl_qq_2":""}; an error (-1) when no openid is
     * set.
     */
    public void getUserInfo(final IUiListener listener) {
        final String openId = mToken.getOpenId();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (openId == null || openId.isEmpty()) {
                    listener.onError(new UiError(-1, "not signed in", null));
                    return;
                }
                JSONObject values = new JSONObject();
                try {
                    values.put("ret", 0);
                    values.put("msg", "");
                    values.put("nickname", "QQ用户" + openId.substring(0, Math.min(6, openId.length())));
                    values.put("gender", "男");
                    values.put("figureurl_qq_2", "");
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                listener.onComplete(values);
            }
        });
    }
}
