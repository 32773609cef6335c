/*
 * Presenter contract for the main screen. It covers user profile fetches, token refresh, the
 * messaging connection, and GPS, login and permission checks. It also covers app update checks,
 * room import, and the onResume and onDestroy lifecycle hooks.
 */
package com.velnevia.miaolegebi.presentation.presenter.impl;

public interface IMainActivityPresenter {

    void getUserNickName();

    void getUserAvatar();

    void getUserAgeGenderJob();

    void refreshToken();

    void connectIM();

    long getUserId();

    void checkGPS();

    boolean checkLogin();

    /**
     *  检查App更新
     */
    public void checkAppUpdate();

    /**
     * 导入房源
     */
    void importUokoRoom();

    void checkAndRequestPermission();

    void onResume();

    void onDestroy();
}
