/*
 * Dagger module for the house list fragment, holding a Context and the fragment's view interface.
 * It provides both, plus a presenter built from the fragment, a house repository and a preference
 * operator.
 */
package com.velnevia.miaolegebi.presentation.module;

import android.content.Context;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.presenter.HouseListFragmentPresenter;
import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseListFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.fragment.impl.IHouseListFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class HouseListFragmentModule {

    /**
     * Provided through provideContext only; the presenter below does not take it.
     */
    Context context;
    IHouseListFragment fragment;

    public HouseListFragmentModule(Context context, IHouseListFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Provides
    IHouseListFragment provideFragment(){
        return fragment;
    }

    @Provides
    Context provideContext(){return  context;}

    /**
     * The fragment parameter is resolved by provideFragment and so is the stored fragment. The
     * repository and operator must come from elsewhere in the component.
     */
    @Provides
    IHouseListFragmentPresenter providePresenter(IHouseListFragment fragment,IHouseRepository houseRepository, IPreferenceOperator operator){
        // Every call returns a new presenter bound to that fragment.
        IHouseListFragmentPresenter presenter = new HouseListFragmentPresenter(fragment, houseRepository ,operator);
        return presenter;
    }

}
