/*
 * Dagger module that supplies the settings screen's view and its presenter. The view comes in
 * through the constructor, and `providePresenter` pairs it with an `IUserRepository` taken from
 * the graph.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.SystemSettingActivityPresenter;
import com.velnevia.miaolegebi.presentation.presenter.impl.ISystemSettingActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.ISystemSettingActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class SystemSettingActivityModule {
    ISystemSettingActivity activity;

    public SystemSettingActivityModule(ISystemSettingActivity activity){
        this.activity = activity;
    }

    @Provides
    ISystemSettingActivity provideView(){
        return activity;
    }

    @Provides
    ISystemSettingActivityPresenter providePresenter(IUserRepository userRepository){
        // No scope annotation is present, so every request builds a new presenter that is bound to
        // the view stored at construction.
        return new SystemSettingActivityPresenter(activity,userRepository);
    }
}
