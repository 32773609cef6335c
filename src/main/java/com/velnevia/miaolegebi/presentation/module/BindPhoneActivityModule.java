/*
 * Dagger module for the phone-binding screen, built around the screen's view interface passed in
 * at construction. It exposes that view, a Context taken from it, and a presenter. The presenter
 * is wired from the stored view plus a user repository and preference operator, which the
 * component must bind elsewhere.
 */
package com.velnevia.miaolegebi.presentation.module;

import android.content.Context;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.BindPhoneActivityPresenter;
import com.velnevia.miaolegebi.presentation.presenter.impl.IBindPhoneActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IBindPhoneActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class BindPhoneActivityModule {
    IBindPhoneActivity activity;

    public BindPhoneActivityModule(IBindPhoneActivity activity) {
        this.activity = activity;
    }

    /**
     * The Context is read from the view on each call rather than stored, so it is whatever
     * getContext returns at injection time.
     */
    @Provides
    Context provideContext() {
        return activity.getContext();
    }

    @Provides
    IBindPhoneActivity provideActivity() {
        return activity;
    }

    @Provides
    IBindPhoneActivityPresenter providePresenter(IUserRepository userRepository, IPreferenceOperator preferenceOperator) {
        // Each call builds a new presenter around the stored view, not around a view resolved from
        // the graph.
        IBindPhoneActivityPresenter presenter = new BindPhoneActivityPresenter(activity, userRepository, preferenceOperator);
        return presenter;
    }
}
