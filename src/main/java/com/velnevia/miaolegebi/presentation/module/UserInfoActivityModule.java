/*
 * Dagger module for the user-info screen. It stores the view and a `Context` passed at
 * construction, supplies each of them, and builds the presenter from both plus an injected user
 * repository.
 */
package com.velnevia.miaolegebi.presentation.module;

import android.content.Context;

import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.UserInfoActivityPresenter;
import com.velnevia.miaolegebi.presentation.presenter.impl.IUserInfoActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IUserInfoActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class UserInfoActivityModule {

    IUserInfoActivity userInfoActivity;
    Context context;

    public UserInfoActivityModule(IUserInfoActivity iUserInfoActivity, Context context){
        this.userInfoActivity = iUserInfoActivity;
        this.context = context;
    }

    @Provides
    IUserInfoActivity provideUserEditingActivity(){
        return userInfoActivity;
    }

    @Provides
    Context provideContext(){
        return context;
    }

    @Provides
    IUserInfoActivityPresenter provideUserEditingActivityPresenter(IUserRepository userRepository){
        // Unscoped, so each request yields a new presenter. The context argument is the one
        // captured in the constructor, not one resolved from the graph.
        return new UserInfoActivityPresenter(userInfoActivity,context,userRepository);
    }
}
