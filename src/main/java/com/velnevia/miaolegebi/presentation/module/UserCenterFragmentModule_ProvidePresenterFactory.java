/*
 * Dagger factory for the user center presenter: get() asks its provider for an IUserRepository,
 * hands it to the module's providePresenter, and returns the presenter unless it is null.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.IUserCenterFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls UserCenterFragmentModule.providePresenter on every get(), so each injection gets a new
 * presenter over the given user repository.
 */
public final class UserCenterFragmentModule_ProvidePresenterFactory
        implements Factory<IUserCenterFragmentPresenter> {
    private final UserCenterFragmentModule module;
    /**
     * A Provider rather than a repository, so a repository is requested on every get(); reuse
     * across calls depends on the provider's own binding.
     */
    private final Provider<IUserRepository> userRepositoryProvider;

    public UserCenterFragmentModule_ProvidePresenterFactory(
            UserCenterFragmentModule module,
            Provider<IUserRepository> userRepositoryProvider) {
        // These asserts are active only with Java assertions on; otherwise a null module or
        // provider is stored and the first get() throws NullPointerException.
        assert module != null;
        this.module = module;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public IUserCenterFragmentPresenter get() {
        // The provider is called first, so any failure there ends get() before the module's
        // providePresenter runs.
        IUserCenterFragmentPresenter provided =
                module.providePresenter(userRepositoryProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IUserCenterFragmentPresenter> create(
            UserCenterFragmentModule module,
            Provider<IUserRepository> userRepositoryProvider) {
        return new UserCenterFragmentModule_ProvidePresenterFactory(module, userRepositoryProvider);
    }
}
