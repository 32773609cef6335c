/*
 * Declares a Dagger component for HouseListActivity whose presenter is built from
 * HouseListActivityModule, PreferenceOperatorModule and the parent house repository component.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule;
import com.velnevia.miaolegebi.domain.component.HouseRepositoryComponent;
import com.velnevia.miaolegebi.presentation.module.HouseListActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseListActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.HouseListActivity;

import dagger.Component;

@Component(
        modules = {
                HouseListActivityModule.class,
                PreferenceOperatorModule.class
        },
        dependencies = HouseRepositoryComponent.class)
public interface HouseListActivityComponent {

    // Provision method, so callers can get the presenter without an activity instance to inject.
    IHouseListActivityPresenter getPresenter();

    void inject(HouseListActivity houseListActivity);

}
