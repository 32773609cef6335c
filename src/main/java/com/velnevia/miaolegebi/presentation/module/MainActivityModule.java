/*
 * Dagger module for the main screen. It stores the view and Context given at construction, offers
 * both as bindings, and builds the main presenter from an injected view, Context, user repository
 * and preference operator.
 */
package com.velnevia.miaolegebi.presentation.module;

import android.content.Context;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.MainActivityPresenter;
import com.velnevia.miaolegebi.presentation.presenter.impl.IMainActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IMainActivity;

import dagger.Provides;

@dagger.Module
public class MainActivityModule {
    private IMainActivity activity;
    private Context context;

    public MainActivityModule(IMainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Provides
    Context provideContext() {
        return context;
    }

    @Provides
    IMainActivity provideMainActivity() {return activity;}

    /**
     * Uses the injected arguments, not the stored fields, so the presenter receives whatever the
     * component binds for those types.
     */
    @Provides
    IMainActivityPresenter providePresenter(IMainActivity activity, Context context
            , IUserRepository userRepository, IPreferenceOperator preferenceOperator) {
        return new MainActivityPresenter(activity, context, userRepository
                , preferenceOperator);
    }
}
