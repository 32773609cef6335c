/*
 * Dagger module for the house filter screen, holding a Context and the screen's view interface
 * given at construction. It provides both, and builds the presenter from them plus house and user
 * repositories and a DataMapper resolved from the graph.
 */
package com.velnevia.miaolegebi.presentation.module;

import android.content.Context;

import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.model.mapper.DataMapper;
import com.velnevia.miaolegebi.presentation.presenter.HouseFilterActivityPresenter;
import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseFilterActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IHouseFilterActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class HouseFilterActivityModule {
    /**
     * Kept apart from the view, so the Context binding does not depend on the view interface
     * exposing one.
     */
    Context context;
    IHouseFilterActivity activity;
    public HouseFilterActivityModule(Context context, IHouseFilterActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Provides
    IHouseFilterActivity provideActivity(){
        return activity;
    }

    @Provides
    Context provideContext(){
        return context;
    }

    /**
     * The context and view parameters are resolved through this module's own provideContext and
     * provideActivity, so they are the stored fields. The repositories and mapper come from other
     * modules, such as DataMapperModule for the mapper.
     */
    @Provides
    IHouseFilterActivityPresenter providePresenter(Context context,
                                                   IHouseFilterActivity activity,
                                                   IHouseRepository houseRepository,
                                                   IUserRepository userRepository,
                                                   DataMapper mapper){
        // Arguments follow the presenter constructor's order: context, view, house repository,
        // user repository, mapper.
        IHouseFilterActivityPresenter presenter = new HouseFilterActivityPresenter(context, activity, houseRepository, userRepository, mapper);
        return presenter;
    }
}
