/*
 * Declares a Dagger component that combines HouseFilterActivityModule and DataMapperModule with
 * two parent components, one for houses and one for users. It produces an
 * IHouseFilterActivityPresenter and injects HouseFilterActivity.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.domain.component.HouseRepositoryComponent;
import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.presentation.module.DataMapperModule;
import com.velnevia.miaolegebi.presentation.module.HouseFilterActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseFilterActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.HouseFilterActivity;

import dagger.Component;

/**
 * Both parent components must be supplied to the builder; neither has a default.
 */
@Component(
        modules = {
                HouseFilterActivityModule.class,
                DataMapperModule.class
        },
        dependencies = {
                HouseRepositoryComponent.class,
                UserRepositoryComponent.class
        }
)
public interface HouseFilterActivityComponent {

    IHouseFilterActivityPresenter getPresenter();

    void inject(HouseFilterActivity activity);
}
