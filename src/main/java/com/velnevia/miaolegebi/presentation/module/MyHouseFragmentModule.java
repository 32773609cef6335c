/*
 * Dagger module for the house fragment. It holds the Context and fragment given at construction
 * and offers each as a binding. It builds the fragment's presenter from those two fields plus an
 * injected user repository and data mapper.
 */
package com.velnevia.miaolegebi.presentation.module;

import android.content.Context;

import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.model.mapper.DataMapper;
import com.velnevia.miaolegebi.presentation.presenter.MyHouseFragmentPresenter;
import com.velnevia.miaolegebi.presentation.presenter.impl.IMyHouseFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.fragment.impl.IMyHouseFragment;

import dagger.Provides;

@dagger.Module
public class MyHouseFragmentModule {
    Context context;
    IMyHouseFragment fragment;

    public MyHouseFragmentModule(Context context, IMyHouseFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Provides
    IMyHouseFragment provideFragment() {
        return fragment;
    }

    @Provides
    Context provideContext() {
        return context;
    }

    @Provides
    IMyHouseFragmentPresenter providePresenter(IUserRepository repository, DataMapper mapper) {
        // Context and fragment come from the fields, not from injection, so only the repository
        // and mapper are resolved through the component.
        return new MyHouseFragmentPresenter(context, fragment, repository, mapper);
    }
}
