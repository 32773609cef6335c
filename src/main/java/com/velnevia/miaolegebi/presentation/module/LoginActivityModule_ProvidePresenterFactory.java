/*
 * Supplies login presenters on demand by taking one value from each of four providers and passing
 * them to LoginActivityModule.providePresenter. The module and providers are set once, by the
 * constructor or through the static create method. Nothing is cached, so each get() call queries
 * every provider again and returns the new presenter the module builds.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.ILoginActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.ILoginActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginActivityModule_ProvidePresenterFactory
        implements Factory<ILoginActivityPresenter> {
    private final LoginActivityModule module;
    private final Provider<ILoginActivity> activityProvider;
    private final Provider<IUserRepository> repositoryProvider;
    private final Provider<IWXAPI> wxapiProvider;
    private final Provider<IPreferenceOperator> preferenceOperatorProvider;

    public LoginActivityModule_ProvidePresenterFactory(
            LoginActivityModule module,
            Provider<ILoginActivity> activityProvider,
            Provider<IUserRepository> repositoryProvider,
            Provider<IWXAPI> wxapiProvider,
            Provider<IPreferenceOperator> preferenceOperatorProvider) {
        // These checks run only when Java assertions are enabled. When they are off, a null module
        // or provider is stored here and fails later, when get() calls through it.
        assert module != null;
        this.module = module;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert wxapiProvider != null;
        this.wxapiProvider = wxapiProvider;
        assert preferenceOperatorProvider != null;
        this.preferenceOperatorProvider = preferenceOperatorProvider;
    }

    @Override
    public ILoginActivityPresenter get() {
        // Java evaluates arguments left to right, so the providers are queried in this order:
        // activity, repository, WeChat API, then preferences. The module is called only after all
        // four have answered.
        ILoginActivityPresenter provided =
                module.providePresenter(
                        activityProvider.get(),
                        repositoryProvider.get(),
                        wxapiProvider.get(),
                        preferenceOperatorProvider.get());
        // A null from the module becomes an immediate NullPointerException here instead of being
        // passed on to the injection site.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Same as the constructor, but returns the result typed as the Factory interface.
     */
    public static Factory<ILoginActivityPresenter> create(
            LoginActivityModule module,
            Provider<ILoginActivity> activityProvider,
            Provider<IUserRepository> repositoryProvider,
            Provider<IWXAPI> wxapiProvider,
            Provider<IPreferenceOperator> preferenceOperatorProvider) {
        return new LoginActivityModule_ProvidePresenterFactory(
                module,
                activityProvider,
                repositoryProvider,
                wxapiProvider,
                preferenceOperatorProvider);
    }
}
