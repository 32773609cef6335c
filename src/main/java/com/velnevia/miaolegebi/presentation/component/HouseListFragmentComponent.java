/*
 * Declares a Dagger component for HouseListFragment. It takes the house repository component as
 * its only parent and adds preference access through PreferenceOperatorModule to supply the
 * fragment's presenter.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule;
import com.velnevia.miaolegebi.domain.component.HouseRepositoryComponent;
import com.velnevia.miaolegebi.presentation.module.HouseListFragmentModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseListFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.fragment.HouseListFragment;

import dagger.Component;

@Component(
        modules = {
                HouseListFragmentModule.class,
                PreferenceOperatorModule.class
        },
        dependencies = {
                HouseRepositoryComponent.class
        }
)
public interface HouseListFragmentComponent {

    IHouseListFragmentPresenter getPresenter();

    // Fills the fragment's injectable members from the same graph.
    void inject(HouseListFragment fragment);

}
