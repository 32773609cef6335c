/*
 * Declares a Dagger component for MainActivity that draws on MainActivityModule,
 * PreferenceOperatorModule and both the house and user repository components. Besides injecting
 * the activity, it exposes the presenter and the house repository.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule;
import com.velnevia.miaolegebi.domain.component.HouseRepositoryComponent;
import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.module.MainActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IMainActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.MainActivity;

import dagger.Component;

@Component(
        modules = {
                MainActivityModule.class,
                PreferenceOperatorModule.class
        },
        dependencies = {
                HouseRepositoryComponent.class,
                UserRepositoryComponent.class
        }
)
public interface MainActivityComponent {

    IMainActivityPresenter getPresenter();

    // Lets other code reach the house repository through this component rather than only through
    // the parent.
    IHouseRepository getInject();

    void inject(MainActivity mainActivity);

}
