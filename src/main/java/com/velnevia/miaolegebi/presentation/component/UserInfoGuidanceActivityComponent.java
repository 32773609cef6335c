/*
 * Dagger component for the guidance activity. It combines UserInfoGuidanceActivityModule and
 * PreferenceOperatorModule with UserRepositoryComponent's exposed bindings, then hands out the
 * presenter or injects it into the activity.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule;
import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.presentation.module.UserInfoGuidanceActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IUserInfoGuidanceActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.UserInfoGuidanceActivity;

import dagger.Component;

@Component(modules = {UserInfoGuidanceActivityModule.class, PreferenceOperatorModule.class}, dependencies = UserRepositoryComponent.class)
public interface UserInfoGuidanceActivityComponent {
    IUserInfoGuidanceActivityPresenter getPresenter();

    void inject(UserInfoGuidanceActivity activity);
}
