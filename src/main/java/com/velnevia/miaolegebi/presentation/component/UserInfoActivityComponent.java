/*
 * Dagger component that wires the user-info activity's presenter from UserInfoActivityModule and
 * the bindings of UserRepositoryComponent, which the generated builder must be given.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.presentation.module.UserInfoActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IUserInfoActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.UserInfoActivity;

import dagger.Component;

@Component(modules = UserInfoActivityModule.class, dependencies = UserRepositoryComponent.class)
public interface UserInfoActivityComponent {
    IUserInfoActivityPresenter getUserInfoActivityPresenter();

    void inject(UserInfoActivity activity);
}
