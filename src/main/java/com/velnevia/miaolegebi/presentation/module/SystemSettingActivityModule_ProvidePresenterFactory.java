/*
 * Dagger factory for the system setting presenter: each get() first pulls an IUserRepository from
 * its provider, then passes it to the module's providePresenter and returns the result only when
 * it is not null.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.ISystemSettingActivityPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls SystemSettingActivityModule.providePresenter on every get(), so each injection gets a new
 * presenter over the given user repository.
 */
public final class SystemSettingActivityModule_ProvidePresenterFactory
        implements Factory<ISystemSettingActivityPresenter> {
    private final SystemSettingActivityModule module;
    /**
     * Held as a Provider, so the repository is requested anew at every get(); whether that yields
     * one shared instance depends on how the provider is bound.
     */
    private final Provider<IUserRepository> userRepositoryProvider;

    public SystemSettingActivityModule_ProvidePresenterFactory(
            SystemSettingActivityModule module,
            Provider<IUserRepository> userRepositoryProvider) {
        // Both asserts run only with Java assertions enabled; otherwise a null argument is stored
        // and surfaces as NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public ISystemSettingActivityPresenter get() {
        // The repository is fetched before the module is called, so a failing provider stops get()
        // before any presenter is built.
        ISystemSettingActivityPresenter provided =
                module.providePresenter(userRepositoryProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ISystemSettingActivityPresenter> create(
            SystemSettingActivityModule module,
            Provider<IUserRepository> userRepositoryProvider) {
        return new SystemSettingActivityModule_ProvidePresenterFactory(
                module, userRepositoryProvider);
    }
}
