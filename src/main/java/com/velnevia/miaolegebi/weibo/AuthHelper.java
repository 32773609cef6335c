/*
 * Login and profile fetch run as one chain on the shared singleton state. auth stores the activity
 * and listener and starts SSO with loginListener. The host activity must pass its activity result
 * to authorizeCallBack so the SDK can finish. On a valid token, getUserInfo asks UsersAPI.show for
 * the token's uid. getUserInfoListener then reports the user. Each failure path calls the listener
 * with false, null and authWay -1.
 */
package com.velnevia.miaolegebi.weibo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.openapi.models.User;

/**
 * Runs a Weibo login and then fetches the user's profile. The outcome goes to the IAuthListener
 * given to auth.
 */
public class AuthHelper {

    /**
     * Created on the first getHelper call. Every caller shares its fields, so a second auth call
     * replaces the activity and listener of the first.
     */
    static AuthHelper instance;

    String appKey = "YOUR_WEIBO_APP_KEY";
    String redirectUrl = "https://api.weibo.com/oauth2/default.html";
    String scope = "all";
    Activity activity;
    SsoHandler ssoHandler;
    /**
     * Replaced on every successful login. The profile request is made with it.
     */
    Oauth2AccessToken accessToken;
    /**
     * Set by each auth call. Every callback checks it for null, so a result with no listener is
     * dropped.
     */
    IAuthListener authListener;

    WeiboAuthListener loginListener = new WeiboAuthListener() {
        @Override
        public void onComplete(Bundle values) {
            accessToken = Oauth2AccessToken.parseAccessToken(values);
            // A token that parses but is not valid counts as failure, reported with an empty
            // message.
            if (accessToken.isSessionValid()) {
                getUserInfo();
            } else {
                if (authListener != null)
                    authListener.callback(false, "", null, -1);
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            if (authListener != null)
                authListener.callback(false, e.getMessage(), null, -1);
        }

        @Override
        public void onCancel() {
            if (authListener != null)
                authListener.callback(false, "", null, -1);
        }
    };

    RequestListener getUserInfoListener = new RequestListener() {
        @Override
        public void onComplete(String response) {
            // User.parse gives null when the response is not a JSON object.
            User user = User.parse(response);
            if (authListener != null) {
                // A null user means the response was not a profile, so it is reported as failure,
                // not as a login with no user.
                if (user != null)
                    authListener.callback(true, "", user, 1);
                else
                    authListener.callback(false, "", null, -1);
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            if (authListener != null)
                authListener.callback(false, e.getMessage(), null, -1);
        }
    };

    public static AuthHelper getHelper() {
        if (instance == null) {
            instance = new AuthHelper();
        }
        return instance;
    }

    // Forwards the SSO activity result to the handler of the last auth call
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        // Stays null until the first auth call, so results that arrive before it are ignored.
        if (ssoHandler != null)
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

    public void auth(Activity activity, IAuthListener listener) {
        this.activity = activity;
        this.authListener = listener;
        // A new handler is made on each call, so only the latest login receives forwarded results.
        ssoHandler = new SsoHandler(activity, new AuthInfo(activity, appKey, redirectUrl, scope));
        ssoHandler.authorize(loginListener);
    }

    private void getUserInfo() {
        UsersAPI usersAPI = new UsersAPI(activity, appKey, accessToken);
        // The uid is held as a string; show needs it as a long.
        usersAPI.show(Long.parseLong(accessToken.getUid()), getUserInfoListener);
    }
}
