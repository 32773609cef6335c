/*
 * Dagger module for the house list screen, holding a Context and the screen's view interface. It
 * provides both, plus a presenter made from the view, a house repository and a preference
 * operator.
 */
package com.velnevia.miaolegebi.presentation.module;

import android.content.Context;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.presenter.HouseListActivityPresenter;
import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseListActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IHouseListActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class HouseListActivityModule {

    /**
     * Exposed only through provideContext; the presenter built below does not take it.
     */
    Context context;
    IHouseListActivity activity;

    public HouseListActivityModule(Context context, IHouseListActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Provides
    IHouseListActivity provideActivity(){
        return activity;
    }

    @Provides
    Context provideContext(){return  context;}

    /**
     * The view parameter is resolved by provideActivity, so it is the stored view. The repository
     * and operator must be bound by other modules in the component.
     */
    @Provides
    IHouseListActivityPresenter providePresenter(IHouseListActivity activity, IHouseRepository houseRepository, IPreferenceOperator operator){
        // Each call creates a separate presenter instance.
        IHouseListActivityPresenter presenter = new HouseListActivityPresenter(activity, houseRepository ,operator);
        return presenter;
    }

}
