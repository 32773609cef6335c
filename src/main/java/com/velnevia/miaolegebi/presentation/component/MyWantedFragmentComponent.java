/*
 * Declares a Dagger component for MyWantedFragment that combines MyWantedFragmentModule,
 * DataMapperModule and the user repository component to supply an IMyWantedFragmentPresenter.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.presentation.module.DataMapperModule;
import com.velnevia.miaolegebi.presentation.module.MyWantedFragmentModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IMyWantedFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.fragment.MyWantedFragment;

import dagger.Component;

@Component(
        modules = {
                MyWantedFragmentModule.class,
                DataMapperModule.class
        },
        dependencies = {
                UserRepositoryComponent.class
        }
)
public interface MyWantedFragmentComponent {

    // Provision method, usable without injecting a fragment first.
    IMyWantedFragmentPresenter getPresenter();

    // The fragment's injectable members stay unset until this runs.
    void inject(MyWantedFragment wantedFragment);

}
