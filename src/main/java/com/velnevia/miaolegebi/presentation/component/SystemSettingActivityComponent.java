/*
 * Declares a Dagger component for SystemSettingActivity that supplies an
 * ISystemSettingActivityPresenter from SystemSettingActivityModule and the user repository
 * component, its sole parent.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.presentation.module.SystemSettingActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.ISystemSettingActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.SystemSettingActivity;

import dagger.Component;

@Component(
        modules = {
                SystemSettingActivityModule.class,
        },
        dependencies = {
                UserRepositoryComponent.class
        }
)
public interface SystemSettingActivityComponent {

    // Call this before the activity relies on its injected members.
    void inject(SystemSettingActivity activity);

    ISystemSettingActivityPresenter getPresenter();

}
