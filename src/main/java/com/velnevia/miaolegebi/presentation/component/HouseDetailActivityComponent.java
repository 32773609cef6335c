/*
 * Declares a Dagger component that builds an IHouseDetailActivityPresenter from
 * HouseDetailActivityModule, with the house repository component as its parent, and injects
 * HouseDetailActivity.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.domain.component.HouseRepositoryComponent;
import com.velnevia.miaolegebi.presentation.module.HouseDetailActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseDetailActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.HouseDetailActivity;

import dagger.Component;

@Component(modules = {HouseDetailActivityModule.class}, dependencies = HouseRepositoryComponent.class)
public interface HouseDetailActivityComponent {
    IHouseDetailActivityPresenter getPresenter();
    // Fills the activity's injectable members from this graph.
    void inject(HouseDetailActivity activity);
}
