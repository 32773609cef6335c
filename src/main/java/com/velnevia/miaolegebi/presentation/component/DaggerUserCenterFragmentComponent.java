/*
 * Gives UserCenterFragment a presenter that depends on its module and on the user repository. The
 * Builder takes a required UserCenterFragmentModule and UserRepositoryComponent, and build()
 * validates both before constructing the component. initialize wraps the upstream repository in a
 * provider, passes it to the presenter factory, and passes the presenter provider to the
 * fragment's members injector. inject(fragment) and getPresenter() read the same presenter
 * provider afterwards.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.module.UserCenterFragmentModule;
import com.velnevia.miaolegebi.presentation.module.UserCenterFragmentModule_ProvidePresenterFactory;
import com.velnevia.miaolegebi.presentation.presenter.impl.IUserCenterFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.fragment.UserCenterFragment;
import com.velnevia.miaolegebi.presentation.view.fragment.UserCenterFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerUserCenterFragmentComponent implements UserCenterFragmentComponent {
    /**
     * Adapts the upstream component's repository into a Provider.
     */
    private Provider<IUserRepository> getUserRepositoryProvider;
    /**
     * Used by both the members injector and getPresenter.
     */
    private Provider<IUserCenterFragmentPresenter> providePresenterProvider;
    private MembersInjector<UserCenterFragment> userCenterFragmentMembersInjector;

    private DaggerUserCenterFragmentComponent(Builder builder) {
        // Only active with assertions enabled; build() is the only path here.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.getUserRepositoryProvider =
            new Factory<IUserRepository>() {
                // Captured at factory creation, so this component keeps the upstream component
                // that was set when it was built.
                private final UserRepositoryComponent userRepositoryComponent =
                    builder.userRepositoryComponent;

                @Override
                public IUserRepository get() {
                    // Fetched from the upstream component on every call; null is rejected with a
                    // NullPointerException.
                    IUserRepository provided = userRepositoryComponent.getUserRepository();
                    if (provided == null) {
                        throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                    }
                    return provided;
                }
            };

        // Has to come after the repository provider is assigned, or the factory would be given
        // null.
        this.providePresenterProvider =
                UserCenterFragmentModule_ProvidePresenterFactory.create(
                        builder.userCenterFragmentModule,
                        getUserRepositoryProvider);

        // Supertype injection is a no-op; the fragment's members come only from the presenter
        // provider.
        this.userCenterFragmentMembersInjector =
                UserCenterFragment_MembersInjector.create(
                        MembersInjectors.noOp(),
                        providePresenterProvider);
    }

    @Override
    public void inject(UserCenterFragment userCenterFragment) {
        userCenterFragmentMembersInjector.injectMembers(userCenterFragment);
    }

    @Override
    public IUserCenterFragmentPresenter getPresenter() {
        return providePresenterProvider.get();
    }

    public static final class Builder {
        private UserCenterFragmentModule userCenterFragmentModule;
        private UserRepositoryComponent userRepositoryComponent;

        private Builder() {
        }

        /**
         * Required inputs are validated in order, module first, and each missing one throws
         * IllegalStateException.
         */
        public UserCenterFragmentComponent build() {
            if (userCenterFragmentModule == null) {
                throw new IllegalStateException("userCenterFragmentModule must be set");
            }
            if (userRepositoryComponent == null) {
                throw new IllegalStateException("userRepositoryComponent must be set");
            }
            return new DaggerUserCenterFragmentComponent(this);
        }

        /**
         * Rejects null immediately and returns the builder so setters can be chained.
         */
        public Builder userCenterFragmentModule(UserCenterFragmentModule userCenterFragmentModule) {
            if (userCenterFragmentModule == null) {
                throw new NullPointerException("userCenterFragmentModule");
            }
            this.userCenterFragmentModule = userCenterFragmentModule;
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
