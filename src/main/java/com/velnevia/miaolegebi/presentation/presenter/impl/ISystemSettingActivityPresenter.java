/*
 * Presenter contract for system settings: a resume hook and a logout, both returning booleans.
 */
package com.velnevia.miaolegebi.presentation.presenter.impl;

public interface ISystemSettingActivityPresenter {

    boolean onResume();

    boolean logout();
}
