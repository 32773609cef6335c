/*
 * Dagger module for the favorites screen. It keeps the view passed at construction, offers it as a
 * binding, and builds the favorites presenter from the injected view and a house repository bound
 * elsewhere.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.presenter.MyFavoriteActivityPresenter;
import com.velnevia.miaolegebi.presentation.presenter.impl.IMyFavoriteActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IMyFavoriteActivity;

import dagger.Provides;

@dagger.Module
public class MyFavoriteActivityModule {
    /**
     * Package-private and not final, so other classes in this package can read or replace it.
     */
    IMyFavoriteActivity mActivity;

    public MyFavoriteActivityModule(IMyFavoriteActivity activity) {
        this.mActivity = activity;
    }

    @Provides
    IMyFavoriteActivity provideActivity() {
        return mActivity;
    }

    @Provides
    IMyFavoriteActivityPresenter providePresenter(IMyFavoriteActivity activity,
                                                  IHouseRepository houseRepository) {
        return new MyFavoriteActivityPresenter(activity, houseRepository);
    }
}
