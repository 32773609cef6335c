/*
 * Declares a Dagger component that builds an ILeaveMessageActivityPresenter from
 * LeaveMessagelActivityModule and injects LeaveMessageActivity. Both the user and the house
 * repository components are its parents.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.domain.component.HouseRepositoryComponent;
import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.presentation.module.LeaveMessagelActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.ILeaveMessageActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.LeaveMessageActivity;

import dagger.Component;

/**
 * Both parents must be handed to the builder before build.
 */
@Component(modules = LeaveMessagelActivityModule.class,
        dependencies = {
                UserRepositoryComponent.class,
                HouseRepositoryComponent.class
        })
public interface LeaveMessageActivityComponent {
    void inject(LeaveMessageActivity activity);

    ILeaveMessageActivityPresenter getPresenter();
}
