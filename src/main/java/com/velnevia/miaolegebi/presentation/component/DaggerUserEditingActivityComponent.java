/*
 * Assembles the dependencies of UserEditingActivity's presenter: a user repository from the
 * upstream component and a preference operator that is built from a Context. The Builder requires
 * a UserEditingActivityModule and a UserRepositoryComponent, and it defaults
 * PreferenceOperatorModule when none is given. initialize builds providers in dependency order.
 * The activity module supplies the Context, the Context feeds the preference operator factory, and
 * the repository and preference operator feed the presenter factory, whose provider backs both
 * inject(activity) and getUserEditingActivityPresenter().
 */
package com.velnevia.miaolegebi.presentation.component;

import android.content.Context;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule;
import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule_ProvidePreferenceOperatorFactory;
import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.module.UserEditingActivityModule;
import com.velnevia.miaolegebi.presentation.module.UserEditingActivityModule_ProvideContextFactory;
import com.velnevia.miaolegebi.presentation.module.UserEditingActivityModule_ProvideUserEditingActivityPresenterFactory;
import com.velnevia.miaolegebi.presentation.presenter.impl.IUserEditingActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.UserEditingActivity;
import com.velnevia.miaolegebi.presentation.view.activity.UserEditingActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerUserEditingActivityComponent implements UserEditingActivityComponent {
    /**
     * Built last in initialize, because it needs the presenter provider.
     */
    private MembersInjector<UserEditingActivity> userEditingActivityMembersInjector;
    private Provider<IUserRepository> getUserRepositoryProvider;
    private Provider<IUserEditingActivityPresenter> provideUserEditingActivityPresenterProvider;

    /**
     * The Context comes from UserEditingActivityModule and is used only to build the preference
     * operator provider.
     */
    private Provider<Context> provideContextProvider;
    /**
     * Sits between the Context provider and the presenter factory in the dependency chain.
     */
    private Provider<IPreferenceOperator> providePreferenceOperatorProvider;

    private DaggerUserEditingActivityComponent(Builder builder) {
        // The assert runs only with assertions enabled; build() always supplies the builder.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.getUserRepositoryProvider =
            new Factory<IUserRepository>() {
                // The component reference is fixed when this factory is created, so later builder
                // changes do not affect the built component.
                private final UserRepositoryComponent userRepositoryComponent =
                    builder.userRepositoryComponent;

                @Override
                public IUserRepository get() {
                    // Each get() asks the upstream component afresh; a null repository throws here
                    // instead of reaching the presenter.
                    IUserRepository provided = userRepositoryComponent.getUserRepository();
                    if (provided == null) {
                        throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                    }
                    return provided;
                }
            };

        // The activity module is guaranteed non-null by build(), so this factory always has a
        // module.
        this.provideContextProvider =
                UserEditingActivityModule_ProvideContextFactory.create(builder.userEditingActivityModule);

        // Must follow the Context provider assignment, because that provider is passed in;
        // preferenceOperatorModule is non-null thanks to the default in build().
        this.providePreferenceOperatorProvider =
                PreferenceOperatorModule_ProvidePreferenceOperatorFactory.create(
                        builder.preferenceOperatorModule,
                        provideContextProvider);

        // Takes the repository and preference operator providers in their current state, so both
        // assignments above have to run first.
        this.provideUserEditingActivityPresenterProvider =
                UserEditingActivityModule_ProvideUserEditingActivityPresenterFactory.create(
                        builder.userEditingActivityModule,
                        getUserRepositoryProvider,
                        providePreferenceOperatorProvider);

        // The supertype injector does nothing, so only the presenter provider feeds the activity's
        // members.
        this.userEditingActivityMembersInjector =
                UserEditingActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideUserEditingActivityPresenterProvider);
    }

    @Override
    public void inject(UserEditingActivity userEditingActivity) {
        userEditingActivityMembersInjector.injectMembers(userEditingActivity);
    }

    @Override
    public IUserEditingActivityPresenter getUserEditingActivityPresenter() {
        // Reads the same provider used by inject, so both paths build the presenter from the same
        // repository and preference operator.
        return provideUserEditingActivityPresenterProvider.get();
    }

    public static final class Builder {
        private UserEditingActivityModule userEditingActivityModule;
        private UserRepositoryComponent userRepositoryComponent;

        private PreferenceOperatorModule preferenceOperatorModule;

        private Builder() {
        }

        /**
         * Checks run in order: activity module, then the preference default, then the repository
         * component; either required input, when missing, throws IllegalStateException.
         */
        public UserEditingActivityComponent build() {
            if (userEditingActivityModule == null) {
                throw new IllegalStateException("userEditingActivityModule must be set");
            }
            // PreferenceOperatorModule is the only optional input, and it falls back to a
            // no-argument instance.
            if (preferenceOperatorModule == null) {
                this.preferenceOperatorModule = new PreferenceOperatorModule();
            }
            if (userRepositoryComponent == null) {
                throw new IllegalStateException("userRepositoryComponent must be set");
            }
            return new DaggerUserEditingActivityComponent(this);
        }

        /**
         * Each setter refuses null at once and returns the builder, so build()'s checks only
         * detect inputs that were never supplied.
         */
        public Builder userEditingActivityModule(UserEditingActivityModule userEditingActivityModule) {
            if (userEditingActivityModule == null) {
                throw new NullPointerException("userEditingActivityModule");
            }
            this.userEditingActivityModule = userEditingActivityModule;
            return this;
        }

        public Builder preferenceOperatorModule(PreferenceOperatorModule preferenceOperatorModule) {
            if (preferenceOperatorModule == null) {
                throw new NullPointerException("preferenceOperatorModule");
            }
            this.preferenceOperatorModule = preferenceOperatorModule;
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
