package com.velnevia.miaolegebi.presentation.presenter.impl;

/**
 * Presenter接口
 */
public interface IUserInfoActivityPresenter {

    /**
     * 加载用户信息
     */
    void loadUserInfo(long userId);

}
