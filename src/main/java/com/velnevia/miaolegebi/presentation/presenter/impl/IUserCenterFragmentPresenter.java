/*
 * Presenter contract for a user center fragment: a refresh call and a boolean login check.
 */
package com.velnevia.miaolegebi.presentation.presenter.impl;

/**
 * Presenter接口
 */

public interface IUserCenterFragmentPresenter {

    void refresh();
    boolean checkLogin();
}
