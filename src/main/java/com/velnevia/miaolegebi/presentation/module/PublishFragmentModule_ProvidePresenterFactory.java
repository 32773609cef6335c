/*
 * Creates publish-fragment presenters on demand. get() takes the fragment and a user repository
 * from their providers and passes them to PublishFragmentModule.providePresenter. The providers
 * are queried again on each call and no presenter is cached, so repeated calls yield whatever the
 * module builds each time.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.IPublishFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.fragment.impl.IPublishFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishFragmentModule_ProvidePresenterFactory
        implements Factory<IPublishFragmentPresenter> {
    private final PublishFragmentModule module;
    private final Provider<IPublishFragment> fragmentProvider;
    private final Provider<IUserRepository> repositoryProvider;

    public PublishFragmentModule_ProvidePresenterFactory(
            PublishFragmentModule module,
            Provider<IPublishFragment> fragmentProvider,
            Provider<IUserRepository> repositoryProvider) {
        // These checks apply only when assertions are enabled. Otherwise a null is stored here and
        // fails when get() uses it.
        assert module != null;
        this.module = module;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public IPublishFragmentPresenter get() {
        IPublishFragmentPresenter provided =
                module.providePresenter(fragmentProvider.get(), repositoryProvider.get());
        // Stops a null presenter from the module with a NullPointerException instead of returning
        // it.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static entry point that forwards its three arguments unchanged to the constructor.
     */
    public static Factory<IPublishFragmentPresenter> create(
            PublishFragmentModule module,
            Provider<IPublishFragment> fragmentProvider,
            Provider<IUserRepository> repositoryProvider) {
        return new PublishFragmentModule_ProvidePresenterFactory(
                module, fragmentProvider, repositoryProvider);
    }
}
