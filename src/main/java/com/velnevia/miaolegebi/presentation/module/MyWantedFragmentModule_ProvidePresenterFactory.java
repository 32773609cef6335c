/*
 * Creates wanted-fragment presenters by taking a user repository and a data mapper from their
 * providers and passing them to MyWantedFragmentModule.providePresenter. The module supplies the
 * Context and fragment from its own fields, so no providers are kept for them. Each get() queries
 * both providers again and caches nothing.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.model.mapper.DataMapper;
import com.velnevia.miaolegebi.presentation.presenter.impl.IMyWantedFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyWantedFragmentModule_ProvidePresenterFactory
        implements Factory<IMyWantedFragmentPresenter> {
    private final MyWantedFragmentModule module;
    private final Provider<IUserRepository> repositoryProvider;
    private final Provider<DataMapper> mapperProvider;

    public MyWantedFragmentModule_ProvidePresenterFactory(
            MyWantedFragmentModule module,
            Provider<IUserRepository> repositoryProvider,
            Provider<DataMapper> mapperProvider) {
        // Checked only when assertions are enabled. Otherwise a null is stored and fails later, at
        // get().
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public IMyWantedFragmentPresenter get() {
        IMyWantedFragmentPresenter provided =
                module.providePresenter(repositoryProvider.get(), mapperProvider.get());
        // A null presenter from the module is turned into a NullPointerException here.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static equivalent of the constructor, returned as the Factory type.
     */
    public static Factory<IMyWantedFragmentPresenter> create(
            MyWantedFragmentModule module,
            Provider<IUserRepository> repositoryProvider,
            Provider<DataMapper> mapperProvider) {
        return new MyWantedFragmentModule_ProvidePresenterFactory(
                module, repositoryProvider, mapperProvider);
    }
}
