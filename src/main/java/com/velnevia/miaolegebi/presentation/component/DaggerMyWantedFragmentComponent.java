/*
 * Builds the object graph that supplies MyWantedFragment with its presenter. A Builder collects a
 * MyWantedFragmentModule, a UserRepositoryComponent and an optional DataMapperModule, and build()
 * passes them to the private constructor, which runs initialize once. initialize chains providers:
 * a repository provider and a mapper provider feed the presenter factory, and the presenter
 * provider feeds the fragment's members injector. After that, inject(fragment) and getPresenter()
 * only read these fields, so the component has to be obtained through builder() and then build().
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.model.mapper.DataMapper;
import com.velnevia.miaolegebi.presentation.module.DataMapperModule;
import com.velnevia.miaolegebi.presentation.module.DataMapperModule_ProvideMapperFactory;
import com.velnevia.miaolegebi.presentation.module.MyWantedFragmentModule;
import com.velnevia.miaolegebi.presentation.module.MyWantedFragmentModule_ProvidePresenterFactory;
import com.velnevia.miaolegebi.presentation.presenter.impl.IMyWantedFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.fragment.MyWantedFragment;
import com.velnevia.miaolegebi.presentation.view.fragment.MyWantedFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerMyWantedFragmentComponent implements MyWantedFragmentComponent {
    /**
     * Bridges the upstream UserRepositoryComponent into a Provider, so the module's presenter
     * factory can depend on the repository like any other binding.
     */
    private Provider<IUserRepository> getUserRepositoryProvider;
    private Provider<DataMapper> provideMapperProvider;
    /**
     * Shared by inject and getPresenter, so both build the presenter from the same module,
     * repository and mapper.
     */
    private Provider<IMyWantedFragmentPresenter> providePresenterProvider;
    private MembersInjector<MyWantedFragment> myWantedFragmentMembersInjector;

    private DaggerMyWantedFragmentComponent(Builder builder) {
        // The assert only runs when assertions are enabled; build() is the only caller and always
        // passes a builder.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.getUserRepositoryProvider =
            new Factory<IUserRepository>() {
                // Copies the component reference when the factory is created, so setters called on
                // the builder after build() do not change this component.
                private final UserRepositoryComponent userRepositoryComponent =
                    builder.userRepositoryComponent;

                @Override
                public IUserRepository get() {
                    // Each get() asks the upstream component again; a null repository fails here
                    // with a NullPointerException instead of reaching the presenter.
                    IUserRepository provided = userRepositoryComponent.getUserRepository();
                    if (provided == null) {
                        throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                    }
                    return provided;
                }
            };

        // builder.dataMapperModule is never null here because build() substitutes a default
        // DataMapperModule when none was set.
        this.provideMapperProvider =
                DataMapperModule_ProvideMapperFactory.create(builder.dataMapperModule);

        // Has to follow the two assignments above, because their current field values are passed
        // in; moved earlier, the factory would receive null providers.
        this.providePresenterProvider =
                MyWantedFragmentModule_ProvidePresenterFactory.create(
                        builder.myWantedFragmentModule,
                        getUserRepositoryProvider,
                        provideMapperProvider);

        // MembersInjectors.noOp() injects nothing, so only what MyWantedFragment_MembersInjector
        // does with the presenter provider reaches the fragment.
        this.myWantedFragmentMembersInjector =
                MyWantedFragment_MembersInjector.create(
                        MembersInjectors.noOp(), providePresenterProvider);
    }

    @Override
    public void inject(MyWantedFragment myWantedFragment) {
        myWantedFragmentMembersInjector.injectMembers(myWantedFragment);
    }

    @Override
    public IMyWantedFragmentPresenter getPresenter() {
        return providePresenterProvider.get();
    }

    public static final class Builder {
        private DataMapperModule dataMapperModule;
        private MyWantedFragmentModule myWantedFragmentModule;
        private UserRepositoryComponent userRepositoryComponent;

        private Builder() {
        }

        /**
         * Required inputs are checked in this order, so when both are missing the error names
         * myWantedFragmentModule.
         */
        public MyWantedFragmentComponent build() {
            if (myWantedFragmentModule == null) {
                throw new IllegalStateException("myWantedFragmentModule must be set");
            }
            // The mapper module is the only optional input, and it falls back to a no-argument
            // instance.
            if (dataMapperModule == null) {
                this.dataMapperModule = new DataMapperModule();
            }
            if (userRepositoryComponent == null) {
                throw new IllegalStateException("userRepositoryComponent must be set");
            }
            return new DaggerMyWantedFragmentComponent(this);
        }

        /**
         * Setters reject null straight away and return the builder for chaining, so build()'s null
         * checks only catch inputs that were never set.
         */
        public Builder myWantedFragmentModule(MyWantedFragmentModule myWantedFragmentModule) {
            if (myWantedFragmentModule == null) {
                throw new NullPointerException("myWantedFragmentModule");
            }
            this.myWantedFragmentModule = myWantedFragmentModule;
            return this;
        }

        public Builder dataMapperModule(DataMapperModule dataMapperModule) {
            if (dataMapperModule == null) {
                throw new NullPointerException("dataMapperModule");
            }
            this.dataMapperModule = dataMapperModule;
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
