/*
 * Dagger module for the wanted-detail screen. It keeps the view passed to its constructor,
 * supplies it, and builds the presenter from that view and an `IHouseRepository` that the graph
 * injects.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.presenter.WantedDetailActivityPresenter;
import com.velnevia.miaolegebi.presentation.presenter.impl.IWantedDetailActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IWantedDetailActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class WantedDetailActivityModule {
    IWantedDetailActivity activity;

    public WantedDetailActivityModule(IWantedDetailActivity activity){
        this.activity = activity;
    }

    @Provides
    IWantedDetailActivity provideActivity(){
        return activity;
    }

    @Provides
    IWantedDetailActivityPresenter providePresenter(IHouseRepository houseRepository){
        // No scope is declared, so every request creates a separate presenter that is bound to the
        // same view instance.
        return new WantedDetailActivityPresenter(activity,houseRepository);
    }
}
