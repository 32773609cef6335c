/*
 * Dagger module for the user-editing screen. It holds the view and a `Context` that are both given
 * at construction. It supplies both of them, and it builds the presenter from those two values
 * plus a user repository and a preference operator that the graph resolves.
 */
package com.velnevia.miaolegebi.presentation.module;

import android.content.Context;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.UserEditingActivityPresenter;
import com.velnevia.miaolegebi.presentation.presenter.impl.IUserEditingActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IUserEditingActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class UserEditingActivityModule {

    IUserEditingActivity userEditingActivity;
    /**
     * The context is stored separately from the view because the presenter constructor takes it as
     * its own argument.
     */
    Context context;

    public UserEditingActivityModule(IUserEditingActivity iUserEditingActivity, Context context){
        this.userEditingActivity = iUserEditingActivity;
        this.context = context;
    }

    @Provides
    Context provideContext(){
        return context;
    }

    @Provides
    IUserEditingActivity provideUserEditingActivity(){
        return userEditingActivity;
    }

    @Provides
    IUserEditingActivityPresenter provideUserEditingActivityPresenter(IUserRepository userRepository,IPreferenceOperator preferenceOperator){
        // The presenter gets the same view and context instances as the other provides methods.
        // Only the repository and the preference operator are injected here.
        return new UserEditingActivityPresenter(userEditingActivity,context,userRepository,preferenceOperator);
    }


}
