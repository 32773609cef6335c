/*
 * Dagger module for the logo screen that keeps a single view reference and builds every binding
 * from it. It offers the view itself, a Context read from the view, and a presenter built from the
 * view, a user repository and a preference operator.
 */
package com.velnevia.miaolegebi.presentation.module;

import android.content.Context;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.LogoActivityPresenter;
import com.velnevia.miaolegebi.presentation.presenter.impl.ILogoActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.ILogoActivity;

import dagger.Provides;

@dagger.Module
public class LogoActivityModule {

    private ILogoActivity mActivity;

    public LogoActivityModule(ILogoActivity activity) {
        mActivity = activity;
    }

    @Provides
    Context provideContext() {
        // Read from the view on each request, so the view must be non-null and able to return its
        // Context whenever this binding is resolved.
        return mActivity.getContext();
    }

    @Provides
    ILogoActivity provideLogoActivity() {
        return mActivity;
    }

    @Provides
    ILogoActivityPresenter providePresenter(ILogoActivity activity, IUserRepository userRepository,
                                            IPreferenceOperator preferenceOperator) {
        return new LogoActivityPresenter(activity, userRepository, preferenceOperator);
    }
}
