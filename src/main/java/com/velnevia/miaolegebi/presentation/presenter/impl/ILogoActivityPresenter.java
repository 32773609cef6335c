/*
 * Presenter contract for a logo screen: one check-and-auto-login call and one teardown call.
 */
package com.velnevia.miaolegebi.presentation.presenter.impl;

public interface ILogoActivityPresenter {

    void checkAndAutoLogin();

    void onDestroy();
}
