/*
 * Declares a Dagger component for HomeActivity that draws on HomeActivityModule and on the
 * HouseRepositoryComponent it depends on, which must be supplied when building it.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.domain.component.HouseRepositoryComponent;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.module.HomeActivityModule;
import com.velnevia.miaolegebi.presentation.view.activity.HomeActivity;

import dagger.Component;

@Component(modules = {HomeActivityModule.class}, dependencies = HouseRepositoryComponent.class)
public interface HomeActivityComponent {
    IHouseRepository getInject();
    void inject(HomeActivity activity);
}
