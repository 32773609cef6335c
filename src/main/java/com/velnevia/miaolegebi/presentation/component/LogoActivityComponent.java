/*
 * Declares a Dagger component for LogoActivity built from LogoActivityModule and
 * PreferenceOperatorModule, with the user repository component as its one parent.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule;
import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.presentation.module.LogoActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.ILogoActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.LogoActivity;

import dagger.Component;

@Component(
        modules = {
                LogoActivityModule.class,
                PreferenceOperatorModule.class
        },
        dependencies = {
                UserRepositoryComponent.class,
        }
)
public interface LogoActivityComponent {

    void inject(LogoActivity activity);

    // Returns the presenter from the same graph that inject draws on.
    ILogoActivityPresenter getPresenter();

}
