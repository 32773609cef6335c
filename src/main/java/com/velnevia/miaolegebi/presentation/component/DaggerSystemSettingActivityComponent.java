/*
 * Supplies SystemSettingActivity with a presenter built from its module and a user repository. The
 * Builder requires a SystemSettingActivityModule and a UserRepositoryComponent, and build()
 * refuses to proceed without either. initialize creates a repository provider from the upstream
 * component, feeds it to the presenter factory, and feeds that presenter provider to the
 * activity's members injector. inject(activity) and getPresenter() both read the resulting
 * presenter provider.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.module.SystemSettingActivityModule;
import com.velnevia.miaolegebi.presentation.module.SystemSettingActivityModule_ProvidePresenterFactory;
import com.velnevia.miaolegebi.presentation.presenter.impl.ISystemSettingActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.SystemSettingActivity;
import com.velnevia.miaolegebi.presentation.view.activity.SystemSettingActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerSystemSettingActivityComponent implements SystemSettingActivityComponent {
    /**
     * Exposes the upstream component's repository as a Provider for the presenter factory.
     */
    private Provider<IUserRepository> getUserRepositoryProvider;
    /**
     * Shared by the members injector and getPresenter.
     */
    private Provider<ISystemSettingActivityPresenter> providePresenterProvider;
    private MembersInjector<SystemSettingActivity> systemSettingActivityMembersInjector;

    private DaggerSystemSettingActivityComponent(Builder builder) {
        // Checked only when assertions are enabled; the private constructor is reached only from
        // build().
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.getUserRepositoryProvider =
            new Factory<IUserRepository>() {
                // Holds the component that was present when build() ran; later setter calls on the
                // builder do not reach it.
                private final UserRepositoryComponent userRepositoryComponent =
                    builder.userRepositoryComponent;

                @Override
                public IUserRepository get() {
                    // Each get() queries the upstream component; a null result throws instead of
                    // being passed on.
                    IUserRepository provided = userRepositoryComponent.getUserRepository();
                    if (provided == null) {
                        throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                    }
                    return provided;
                }
            };

        // The repository provider must be assigned first, since its current value is passed in
        // here.
        this.providePresenterProvider =
                SystemSettingActivityModule_ProvidePresenterFactory.create(
                        builder.systemSettingActivityModule,
                        getUserRepositoryProvider);

        // The no-op supertype injector means the activity receives only what
        // SystemSettingActivity_MembersInjector supplies from the presenter provider.
        this.systemSettingActivityMembersInjector =
                SystemSettingActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        providePresenterProvider);
    }

    @Override
    public void inject(SystemSettingActivity systemSettingActivity) {
        systemSettingActivityMembersInjector.injectMembers(systemSettingActivity);
    }

    @Override
    public ISystemSettingActivityPresenter getPresenter() {
        return providePresenterProvider.get();
    }

    public static final class Builder {
        private SystemSettingActivityModule systemSettingActivityModule;
        private UserRepositoryComponent userRepositoryComponent;

        private Builder() {
        }

        /**
         * Both inputs are mandatory and are checked in order, module first; a missing one throws
         * IllegalStateException.
         */
        public SystemSettingActivityComponent build() {
            if (systemSettingActivityModule == null) {
                throw new IllegalStateException("systemSettingActivityModule must be set");
            }
            if (userRepositoryComponent == null) {
                throw new IllegalStateException("userRepositoryComponent must be set");
            }
            return new DaggerSystemSettingActivityComponent(this);
        }

        /**
         * Null arguments fail at the setter, not at build(), and the builder is returned for
         * chaining.
         */
        public Builder systemSettingActivityModule(SystemSettingActivityModule systemSettingActivityModule) {
            if (systemSettingActivityModule == null) {
                throw new NullPointerException("systemSettingActivityModule");
            }
            this.systemSettingActivityModule = systemSettingActivityModule;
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
