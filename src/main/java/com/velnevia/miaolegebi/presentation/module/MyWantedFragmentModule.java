/*
 * Dagger module for the wanted fragment. It holds the Context and fragment passed at construction,
 * offers both as bindings, and builds the fragment's presenter.
 */
package com.velnevia.miaolegebi.presentation.module;

import android.content.Context;

import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.model.mapper.DataMapper;
import com.velnevia.miaolegebi.presentation.presenter.MyWantedFragmentPresenter;
import com.velnevia.miaolegebi.presentation.presenter.impl.IMyWantedFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.fragment.impl.IMyWantedFragment;

import dagger.Provides;

@dagger.Module
public class MyWantedFragmentModule {
    Context context;
    IMyWantedFragment fragment;

    public MyWantedFragmentModule(Context context, IMyWantedFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Provides
    IMyWantedFragment provideFragment() {
        return fragment;
    }

    @Provides
    Context provideContext() {
        return context;
    }

    @Provides
    IMyWantedFragmentPresenter providePresenter(IUserRepository repository, DataMapper mapper) {
        // Passes the stored Context and fragment directly, so only the repository and mapper
        // parameters are resolved through the component. Whatever values the constructor received,
        // null included, reach the presenter unchanged.
        return new MyWantedFragmentPresenter(
                context,
                fragment,
                repository,
                mapper
        );
    }
}
