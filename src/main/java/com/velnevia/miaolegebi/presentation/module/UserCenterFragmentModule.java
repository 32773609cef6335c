/*
 * Dagger module for the user-center fragment. The fragment passed to the constructor is supplied
 * as the view, and it is also wired into a new `UserFragmentPresenter` together with the
 * repository that the graph injects.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.UserFragmentPresenter;
import com.velnevia.miaolegebi.presentation.presenter.impl.IUserCenterFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.fragment.impl.IUserCenterFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class UserCenterFragmentModule {

    IUserCenterFragment fragment;

    public UserCenterFragmentModule(IUserCenterFragment fragment){
        this.fragment = fragment;
    }

    @Provides
    IUserCenterFragment provideView(){
        return fragment;
    }

    @Provides
    IUserCenterFragmentPresenter providePresenter(IUserRepository userRepository){
        // This method is unscoped, so a fresh presenter is created on each request, and each one
        // shares the single fragment reference.
        return new UserFragmentPresenter(fragment,userRepository);
    }
}
