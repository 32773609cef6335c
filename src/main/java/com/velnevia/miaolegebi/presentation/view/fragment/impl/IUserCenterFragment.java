package com.velnevia.miaolegebi.presentation.view.fragment.impl;

/**
 * showUserInfo receives the user id, nickname, avatar and phone.
 */
public interface IUserCenterFragment {
    void showGo2Login(boolean isShow);
    void showUserInfo(int uerId, String nickName, String avatar, String phone);
}
