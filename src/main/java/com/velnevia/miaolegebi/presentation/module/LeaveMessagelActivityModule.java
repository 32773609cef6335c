/*
 * Dagger module for the leave-message screen that stores the screen's view interface. It provides
 * that view and a presenter made from it plus user and house repositories taken from the graph.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.LeaveMessageActivityPresenter;
import com.velnevia.miaolegebi.presentation.presenter.impl.ILeaveMessageActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.ILeaveMessageActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class LeaveMessagelActivityModule {
    /**
     * Set once in the constructor; both provideActivity and providePresenter read it.
     */
    ILeaveMessageActivity activity;

    public LeaveMessagelActivityModule(ILeaveMessageActivity activity) {
        this.activity = activity;
    }

    @Provides
    ILeaveMessageActivity provideActivity(){return activity;}

    /**
     * Parameter order is user repository, then house repository, which the factory's get() must
     * follow.
     */
    @Provides
    ILeaveMessageActivityPresenter providePresenter(IUserRepository userRepository, IHouseRepository houseRepository){
        // The stored view is passed directly rather than resolved through provideActivity; each
        // call makes a new presenter.
        ILeaveMessageActivityPresenter presenter = new LeaveMessageActivityPresenter(activity, userRepository, houseRepository);
        return presenter;
    }
}
