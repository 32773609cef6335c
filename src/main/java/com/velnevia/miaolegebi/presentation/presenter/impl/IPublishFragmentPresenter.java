/*
 * Presenter contract for a publish fragment that exposes only a boolean login check.
 */
package com.velnevia.miaolegebi.presentation.presenter.impl;

public interface IPublishFragmentPresenter {

    boolean checkLogin();
}
