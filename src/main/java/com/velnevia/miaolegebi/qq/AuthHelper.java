/*
 * Runs a QQ login through the Tencent SDK, then fetches the user's profile and hands the result to
 * one IAuthListener. auth creates the shared SDK instance and starts the login; the host activity
 * must pass its activity results to authorizeCallBack, which routes them to loginListener. On
 * success, that listener stores the token and open id, then getUserInfo requests the profile, and
 * its listener turns the JSON into UserData with Gson. A failure at either step reports false with
 * authWay -1, and success reports authWay 1.
 */
package com.velnevia.miaolegebi.qq;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;

public class AuthHelper {

    static AuthHelper instance;

    String appId = "YOUR_QQ_APP_ID";
    String appKey = "YOUR_QQ_APP_KEY";
    /**
     * Static and set only by auth, so auth must run before authorizeCallBack or either listener
     * uses it.
     */
    public static Tencent tencent;
    Activity activity;
    UserInfo qqUserInfo;
    /**
     * Latest listener passed to auth; each auth call replaces it.
     */
    IAuthListener authListener;

    IUiListener loginListener =
            new BaseUiListener() {
                @Override
                protected void doComplete(boolean isSuccess, String errorMsg, JSONObject values) {
                    super.doComplete(isSuccess, errorMsg, values);
                    if (isSuccess) {
                        initOpenidAndToken(values);
                        getUserInfo();
                    } else {
                        if (authListener != null)
                            authListener.callback(false, "", null, -1);
                    }
                }
            };

    IUiListener getUserInfoListener =
            new BaseUiListener() {
                @Override
                protected void doComplete(boolean isSuccess, String errorMsg, JSONObject values) {
                    super.doComplete(isSuccess, errorMsg, values);
                    if (isSuccess) {
                        Gson gson = new Gson();
                        // Maps the profile JSON's fields onto UserData, then sets the open id
                        // stored earlier by initOpenidAndToken.
                        UserData userData = gson.fromJson(values.toString(), UserData.class);
                        userData.setOpenId(tencent.getOpenId());
                        if (authListener != null)
                            authListener.callback(true, "", userData, 1);
                    } else {
                        if (authListener != null)
                            authListener.callback(false, "", null, -1);
                    }
                }
            };

    /**
     * The first call creates the shared helper, and later calls return that same helper.
     */
    public static AuthHelper getHelper() {
        if (instance == null) {
            instance = new AuthHelper();
        }
        return instance;
    }

    // Forwards results of the QQ login request codes to the login listener
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode == 11101 || requestCode == 10102)
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
    }

    public void auth(Activity activity, IAuthListener listener) {
        this.activity = activity;
        tencent = Tencent.createInstance(appId, this.activity);
        this.authListener = listener;
        tencent.login(activity, "all", loginListener);
    }

    public void initOpenidAndToken(JSONObject jsonObject) {
        // A missing key throws JSONException, which is caught, so nothing is set on the SDK; empty
        // values are skipped the same way.
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                tencent.setAccessToken(token, expires);
                tencent.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }

    private void getUserInfo() {
        // Builds the profile request from the token set in initOpenidAndToken, so this call must
        // come after it.
        qqUserInfo = new UserInfo(activity, tencent.getQQToken());
        qqUserInfo.getUserInfo(getUserInfoListener);
    }
}
