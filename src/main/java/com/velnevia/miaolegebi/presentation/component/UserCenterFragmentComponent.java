/*
 * Dagger component for the user-center fragment: it builds the presenter from
 * UserCenterFragmentModule and the bindings that UserRepositoryComponent exposes. That component
 * must be handed to the generated builder before build().
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.presentation.module.UserCenterFragmentModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IUserCenterFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.fragment.UserCenterFragment;

import dagger.Component;

@Component(modules = UserCenterFragmentModule.class, dependencies = UserRepositoryComponent.class)
public interface UserCenterFragmentComponent {
    void inject(UserCenterFragment userCenterFragment);

    IUserCenterFragmentPresenter getPresenter();
}
