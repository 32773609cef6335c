/*
 * Creates favorites-screen presenters on demand. get() takes the view and a house repository from
 * their providers and passes them to MyFavoriteActivityModule.providePresenter. The result is not
 * cached, so each call can yield a new presenter.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.IMyFavoriteActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IMyFavoriteActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFavoriteActivityModule_ProvidePresenterFactory
        implements Factory<IMyFavoriteActivityPresenter> {
    private final MyFavoriteActivityModule module;
    private final Provider<IMyFavoriteActivity> activityProvider;
    private final Provider<IHouseRepository> houseRepositoryProvider;

    public MyFavoriteActivityModule_ProvidePresenterFactory(
            MyFavoriteActivityModule module,
            Provider<IMyFavoriteActivity> activityProvider,
            Provider<IHouseRepository> houseRepositoryProvider) {
        // Assertions are checked only when enabled. Otherwise null arguments are accepted here and
        // fail later inside get().
        assert module != null;
        this.module = module;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert houseRepositoryProvider != null;
        this.houseRepositoryProvider = houseRepositoryProvider;
    }

    @Override
    public IMyFavoriteActivityPresenter get() {
        IMyFavoriteActivityPresenter provided =
                module.providePresenter(activityProvider.get(), houseRepositoryProvider.get());
        // Rejects a null presenter from the module with a NullPointerException instead of
        // returning it to the caller.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Does the same as the constructor, as a static method that returns the Factory type.
     */
    public static Factory<IMyFavoriteActivityPresenter> create(
            MyFavoriteActivityModule module,
            Provider<IMyFavoriteActivity> activityProvider,
            Provider<IHouseRepository> houseRepositoryProvider) {
        return new MyFavoriteActivityModule_ProvidePresenterFactory(
                module, activityProvider, houseRepositoryProvider);
    }
}
