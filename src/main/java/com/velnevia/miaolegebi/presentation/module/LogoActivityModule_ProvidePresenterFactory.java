/*
 * Builds logo-screen presenters on demand. get() takes the view, user repository and preference
 * operator from their providers and hands them to LogoActivityModule.providePresenter. The
 * providers are queried again on each call and the result is not kept, so repeated get() calls
 * yield separate presenters built by the module.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.ILogoActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.ILogoActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoActivityModule_ProvidePresenterFactory
        implements Factory<ILogoActivityPresenter> {
    private final LogoActivityModule module;
    private final Provider<ILogoActivity> activityProvider;
    private final Provider<IUserRepository> userRepositoryProvider;
    private final Provider<IPreferenceOperator> preferenceOperatorProvider;

    public LogoActivityModule_ProvidePresenterFactory(
            LogoActivityModule module,
            Provider<ILogoActivity> activityProvider,
            Provider<IUserRepository> userRepositoryProvider,
            Provider<IPreferenceOperator> preferenceOperatorProvider) {
        // Enforced only when assertions are enabled. With them off, a null is stored here and
        // fails only when get() calls through it.
        assert module != null;
        this.module = module;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert preferenceOperatorProvider != null;
        this.preferenceOperatorProvider = preferenceOperatorProvider;
    }

    @Override
    public ILogoActivityPresenter get() {
        ILogoActivityPresenter provided =
                module.providePresenter(
                        activityProvider.get(),
                        userRepositoryProvider.get(),
                        preferenceOperatorProvider.get());
        // Keeps the binding non-null: a null from providePresenter raises NullPointerException
        // here instead of reaching the injected field.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static entry point that does the same as calling the constructor with the same four
     * arguments.
     */
    public static Factory<ILogoActivityPresenter> create(
            LogoActivityModule module,
            Provider<ILogoActivity> activityProvider,
            Provider<IUserRepository> userRepositoryProvider,
            Provider<IPreferenceOperator> preferenceOperatorProvider) {
        return new LogoActivityModule_ProvidePresenterFactory(
                module, activityProvider, userRepositoryProvider, preferenceOperatorProvider);
    }
}
