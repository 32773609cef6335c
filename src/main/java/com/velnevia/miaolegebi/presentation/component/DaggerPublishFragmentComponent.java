/*
 * Builds the graph that gives PublishFragment its presenter. The Builder requires both a
 * PublishFragmentModule and a UserRepositoryComponent and defaults neither. In initialize, the
 * module supplies a view provider, the upstream component supplies a repository provider, and both
 * feed the presenter factory, whose provider in turn feeds the fragment's members injector.
 * inject(fragment) and getPresenter() share that presenter provider.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.module.PublishFragmentModule;
import com.velnevia.miaolegebi.presentation.module.PublishFragmentModule_ProvidePresenterFactory;
import com.velnevia.miaolegebi.presentation.module.PublishFragmentModule_ProvideViewFactory;
import com.velnevia.miaolegebi.presentation.presenter.impl.IPublishFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.fragment.PublishFragment;
import com.velnevia.miaolegebi.presentation.view.fragment.PublishFragment_MembersInjector;
import com.velnevia.miaolegebi.presentation.view.fragment.impl.IPublishFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerPublishFragmentComponent implements PublishFragmentComponent {
    /**
     * Supplies the view the presenter is bound to, taken from the PublishFragmentModule.
     */
    private Provider<IPublishFragment> provideViewProvider;
    /**
     * Wraps the upstream component's repository as a Provider.
     */
    private Provider<IUserRepository> getUserRepositoryProvider;
    private Provider<IPublishFragmentPresenter> providePresenterProvider;
    private MembersInjector<PublishFragment> publishFragmentMembersInjector;

    private DaggerPublishFragmentComponent(Builder builder) {
        // Enforced only with assertions on; build() always passes a builder.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // publishFragmentModule is non-null here because build() refuses to construct the
        // component without it.
        this.provideViewProvider =
                PublishFragmentModule_ProvideViewFactory.create(builder.publishFragmentModule);

        this.getUserRepositoryProvider =
            new Factory<IUserRepository>() {
                // The component reference is fixed when the factory is created, so later builder
                // changes have no effect.
                private final UserRepositoryComponent userRepositoryComponent =
                    builder.userRepositoryComponent;

                @Override
                public IUserRepository get() {
                    // Asked on each get(); a null repository raises a NullPointerException instead
                    // of reaching the presenter.
                    IUserRepository provided = userRepositoryComponent.getUserRepository();
                    if (provided == null) {
                        throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                    }
                    return provided;
                }
            };

        // Depends on the view and repository providers assigned above; reordering would pass null
        // providers into the presenter factory.
        this.providePresenterProvider =
                PublishFragmentModule_ProvidePresenterFactory.create(
                        builder.publishFragmentModule,
                        provideViewProvider,
                        getUserRepositoryProvider);

        // The supertype injector is a no-op, so the fragment gets only the presenter-based
        // injection.
        this.publishFragmentMembersInjector =
                PublishFragment_MembersInjector.create(
                        MembersInjectors.noOp(),
                        providePresenterProvider);
    }

    @Override
    public void inject(PublishFragment publishFragment) {
        publishFragmentMembersInjector.injectMembers(publishFragment);
    }

    @Override
    public IPublishFragmentPresenter getPresenter() {
        return providePresenterProvider.get();
    }

    public static final class Builder {
        private PublishFragmentModule publishFragmentModule;
        private UserRepositoryComponent userRepositoryComponent;

        private Builder() {
        }

        /**
         * Neither input has a default: a missing module or repository component makes build()
         * throw IllegalStateException, with the module checked first.
         */
        public PublishFragmentComponent build() {
            if (publishFragmentModule == null) {
                throw new IllegalStateException("publishFragmentModule must be set");
            }
            if (userRepositoryComponent == null) {
                throw new IllegalStateException("userRepositoryComponent must be set");
            }
            return new DaggerPublishFragmentComponent(this);
        }

        /**
         * Setters reject null immediately and return the builder for chaining.
         */
        public Builder publishFragmentModule(PublishFragmentModule publishFragmentModule) {
            if (publishFragmentModule == null) {
                throw new NullPointerException("publishFragmentModule");
            }
            this.publishFragmentModule = publishFragmentModule;
            return this;
        }

        public Builder userRepositoryComponent(UserRepositoryComponent userRepositoryComponent) {
            if (userRepositoryComponent == null) {
                throw new NullPointerException("userRepositoryComponent");
            }
            this.userRepositoryComponent = userRepositoryComponent;
            return this;
        }
    }
}
