/*
 * Dagger component that builds the wanted-detail presenter from WantedDetailActivityModule and
 * HouseRepositoryComponent. The latter must be supplied to the generated builder, and inject fills
 * the activity's @Inject members.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.domain.component.HouseRepositoryComponent;
import com.velnevia.miaolegebi.presentation.module.WantedDetailActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IWantedDetailActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.WantedDetailActivity;

import dagger.Component;

@Component(modules = WantedDetailActivityModule.class, dependencies = HouseRepositoryComponent.class)
public interface WantedDetailActivityComponent {
    IWantedDetailActivityPresenter getPresenter();

    void inject(WantedDetailActivity activity);
}
