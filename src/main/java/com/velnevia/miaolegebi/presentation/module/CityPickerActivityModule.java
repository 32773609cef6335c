/*
 * Dagger module for the city picker screen that holds the screen's view interface. It builds the
 * screen's presenter from that view, an SQLite operator and the AMap web service.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.data.sqlite.ISqliteOperator;
import com.velnevia.miaolegebi.data.webapi.service.AMapService;
import com.velnevia.miaolegebi.presentation.presenter.CityPickerActivityPresenter;
import com.velnevia.miaolegebi.presentation.presenter.impl.ICityPickerActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.ICityPickerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class CityPickerActivityModule {
    ICityPickerActivity activity;
    public CityPickerActivityModule(ICityPickerActivity activity){this.activity = activity;}

    @Provides
    ICityPickerActivity provideActivity(){return  activity;}

    /**
     * The view comes in as a parameter that Dagger resolves through provideActivity, so it is the
     * same instance held in the field.
     */
    @Provides
    ICityPickerActivityPresenter providePresenter(ICityPickerActivity activity, ISqliteOperator sqliteOperator, AMapService aMapService) {
        return new CityPickerActivityPresenter(activity, sqliteOperator, aMapService);
    }
}
