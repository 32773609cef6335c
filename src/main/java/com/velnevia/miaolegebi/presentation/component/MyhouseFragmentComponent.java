/*
 * Declares a Dagger component for MyHouseFragment built from MyHouseFragmentModule,
 * DataMapperModule and the user repository component. It injects the fragment and exposes its
 * IMyHouseFragmentPresenter.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.presentation.module.DataMapperModule;
import com.velnevia.miaolegebi.presentation.module.MyHouseFragmentModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IMyHouseFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.fragment.MyHouseFragment;

import dagger.Component;

@Component(
        modules = {
                MyHouseFragmentModule.class,
                DataMapperModule.class
        },
        dependencies = {
                UserRepositoryComponent.class
        }
)
public interface MyhouseFragmentComponent {
    // Fills the fragment's injectable members from this graph.
    void inject(MyHouseFragment houseFragment);

    IMyHouseFragmentPresenter getPresenter();
}
