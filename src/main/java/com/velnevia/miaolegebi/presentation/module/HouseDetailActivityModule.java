/*
 * Dagger module for the house detail screen that stores the screen's view interface. It provides
 * that view and a presenter built from it plus a house repository taken from the graph.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.presenter.HouseDetailActivityPresenter;
import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseDetailActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IHouseDetailActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class HouseDetailActivityModule {
    /**
     * Set once by the constructor; both provideActivity and providePresenter read this same
     * reference.
     */
    IHouseDetailActivity activity;

    public HouseDetailActivityModule(IHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Provides
    IHouseDetailActivity provideActivity(){
        return activity;
    }

    @Provides
    IHouseDetailActivityPresenter providePresenter(IHouseRepository houseRepository){
        // Each call yields a new presenter bound to the stored view.
        IHouseDetailActivityPresenter presenter = new HouseDetailActivityPresenter(activity, houseRepository);
        return presenter;
    }
}
