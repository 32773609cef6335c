/*
 * Declares a Dagger component for LoginActivity that pairs LoginActivityModule and
 * PreferenceOperatorModule, with the user repository component as its only parent.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule;
import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.presentation.module.LoginActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.ILoginActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.LoginActivity;

import dagger.Component;

@Component(
        modules = {
                LoginActivityModule.class,
                PreferenceOperatorModule.class
        },
        dependencies = UserRepositoryComponent.class)
public interface LoginActivityComponent {

    // The activity's injectable members stay unset until this is called.
    void inject(LoginActivity activity);

    ILoginActivityPresenter getPresenter();

}
