/*
 * Dagger module for the publish fragment. It offers the fragment given at construction as its view
 * binding and builds the publish presenter from the injected view and a user repository bound
 * elsewhere.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.PublishFragmentPresenter;
import com.velnevia.miaolegebi.presentation.presenter.impl.IPublishFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.fragment.impl.IPublishFragment;

import dagger.Provides;

@dagger.Module
public class PublishFragmentModule {

    /**
     * Package-private field that provideView returns as is.
     */
    IPublishFragment fragment;

    public PublishFragmentModule(IPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    IPublishFragment provideView() {
        return fragment;
    }

    @Provides
    IPublishFragmentPresenter providePresenter(IPublishFragment fragment, IUserRepository repository) {
        return new PublishFragmentPresenter(fragment, repository);
    }
}
