/*
 * Presenter contract for a login screen. It has three social-platform login starts, two install
 * checks that return booleans, and a callback taking request code, result code, Intent and a
 * platform int. It also takes a teardown call.
 */
package com.velnevia.miaolegebi.presentation.presenter.impl;

import android.app.Activity;
import android.content.Intent;

public interface ILoginActivityPresenter {

    void qqLogin(Activity activity);

    void weiboLogin(Activity activity);

    void wechatLogin();

    boolean checkQQHasInstalled();

    boolean checkWXHasInstalled();

    void authCallBack(int requestCode, int resultCode, Intent data, int platform);

    void onDestroy();
}
