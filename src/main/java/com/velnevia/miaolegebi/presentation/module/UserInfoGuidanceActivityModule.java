/*
 * Dagger module for the user-info guidance screen. The view is the only state it keeps. The
 * `Context` is taken from that view, and the presenter is built from the view plus a user
 * repository and a preference operator that the graph injects.
 */
package com.velnevia.miaolegebi.presentation.module;

import android.content.Context;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.UserInfoGuidanceActivityPresenter;
import com.velnevia.miaolegebi.presentation.presenter.impl.IUserInfoGuidanceActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IUserInfoGuidanceActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class UserInfoGuidanceActivityModule {
    IUserInfoGuidanceActivity activity;

    public UserInfoGuidanceActivityModule(IUserInfoGuidanceActivity activity){
        this.activity = activity;
    }

    @Provides
    Context provideContext(){ return activity.getContext();}

    @Provides
    IUserInfoGuidanceActivity provideView(){ return activity; }

    @Provides
    IUserInfoGuidanceActivityPresenter providePresenter(IUserRepository userRepository,IPreferenceOperator preferenceOperator){
        // The presenter receives no context of its own. Only the view and the two injected
        // dependencies are passed in.
        return new UserInfoGuidanceActivityPresenter(activity,userRepository,preferenceOperator);
    }
}
