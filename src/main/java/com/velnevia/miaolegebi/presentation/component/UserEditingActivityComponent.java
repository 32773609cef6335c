/*
 * Dagger component for the user-editing activity that joins UserEditingActivityModule and
 * PreferenceOperatorModule with the bindings exposed by UserRepositoryComponent.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule;
import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.presentation.module.UserEditingActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IUserEditingActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.UserEditingActivity;

import dagger.Component;

@Component(modules = {UserEditingActivityModule.class, PreferenceOperatorModule.class}, dependencies = UserRepositoryComponent.class)
public interface UserEditingActivityComponent {
    IUserEditingActivityPresenter getUserEditingActivityPresenter();

    // Fills the activity's @Inject members from this graph, and they stay unset until this is
    // called.
    void inject(UserEditingActivity activity);
}
