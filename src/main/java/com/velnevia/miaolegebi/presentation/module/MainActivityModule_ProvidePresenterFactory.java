/*
 * Produces main-screen presenters by reading one value from each of four providers (view, Context,
 * user repository and preference operator) and passing them to
 * MainActivityModule.providePresenter. The module and providers are set once, by the constructor
 * or through create. get() keeps no state of its own, so each call queries the providers again and
 * returns the module's new result.
 */
package com.velnevia.miaolegebi.presentation.module;

import android.content.Context;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.IMainActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IMainActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityModule_ProvidePresenterFactory
        implements Factory<IMainActivityPresenter> {
    private final MainActivityModule module;
    private final Provider<IMainActivity> activityProvider;
    private final Provider<Context> contextProvider;
    private final Provider<IUserRepository> userRepositoryProvider;
    private final Provider<IPreferenceOperator> preferenceOperatorProvider;

    public MainActivityModule_ProvidePresenterFactory(
            MainActivityModule module,
            Provider<IMainActivity> activityProvider,
            Provider<Context> contextProvider,
            Provider<IUserRepository> userRepositoryProvider,
            Provider<IPreferenceOperator> preferenceOperatorProvider) {
        // Assertions run only when enabled, so these lines do not stop a null from being stored. A
        // null provider would then fail later, at get().
        assert module != null;
        this.module = module;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert preferenceOperatorProvider != null;
        this.preferenceOperatorProvider = preferenceOperatorProvider;
    }

    @Override
    public IMainActivityPresenter get() {
        // Java evaluates the arguments left to right, so the providers are queried in the order
        // view, Context, repository, preference operator. This matches the parameter order of
        // providePresenter.
        IMainActivityPresenter provided =
                module.providePresenter(
                        activityProvider.get(),
                        contextProvider.get(),
                        userRepositoryProvider.get(),
                        preferenceOperatorProvider.get());
        // Turns a null presenter into a NullPointerException with a fixed message at the point of
        // provision.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static creation path that passes all five arguments to the constructor unchanged.
     */
    public static Factory<IMainActivityPresenter> create(
            MainActivityModule module,
            Provider<IMainActivity> activityProvider,
            Provider<Context> contextProvider,
            Provider<IUserRepository> userRepositoryProvider,
            Provider<IPreferenceOperator> preferenceOperatorProvider) {
        return new MainActivityModule_ProvidePresenterFactory(
                module,
                activityProvider,
                contextProvider,
                userRepositoryProvider,
                preferenceOperatorProvider);
    }
}
