package com.velnevia.miaolegebi.presentation.view.fragment.impl;

/**
 * showUserInfo receives the gender (1 male, 2 female), avatar, nickname and a description line.
 */
public interface IUserCenterFragment {
    void showGo2Login(boolean isShow);
    void showUserInfo(int sex, String photo, String name, String desc);
}
