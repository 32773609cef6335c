/*
 * Wires MyHouseFragment to its presenter. The nested Builder takes a required
 * MyHouseFragmentModule and UserRepositoryComponent and an optional DataMapperModule. build()
 * validates them and constructs the component. initialize then links a repository provider and a
 * mapper provider into the presenter factory, and that presenter provider into the fragment's
 * members injector. Both inject(fragment) and getPresenter() draw on this one presenter provider,
 * and nothing changes after construction.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.model.mapper.DataMapper;
import com.velnevia.miaolegebi.presentation.module.DataMapperModule;
import com.velnevia.miaolegebi.presentation.module.DataMapperModule_ProvideMapperFactory;
import com.velnevia.miaolegebi.presentation.module.MyHouseFragmentModule;
import com.velnevia.miaolegebi.presentation.module.MyHouseFragmentModule_ProvidePresenterFactory;
import com.velnevia.miaolegebi.presentation.presenter.impl.IMyHouseFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.fragment.MyHouseFragment;
import com.velnevia.miaolegebi.presentation.view.fragment.MyHouseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerMyhouseFragmentComponent implements MyhouseFragmentComponent {
    /**
     * Exposes the repository from the upstream component as a Provider for the presenter factory.
     */
    private Provider<IUserRepository> getUserRepositoryProvider;
    private Provider<DataMapper> provideMapperProvider;
    /**
     * Read by both the members injector and getPresenter.
     */
    private Provider<IMyHouseFragmentPresenter> providePresenterProvider;
    private MembersInjector<MyHouseFragment> myHouseFragmentMembersInjector;

    private DaggerMyhouseFragmentComponent(Builder builder) {
        // Only checked with assertions enabled; Builder.build() is the sole caller and passes
        // itself.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.getUserRepositoryProvider =
            new Factory<IUserRepository>() {
                // Captured once at creation, so the factory keeps the component that was set when
                // build() ran.
                private final UserRepositoryComponent userRepositoryComponent =
                    builder.userRepositoryComponent;

                @Override
                public IUserRepository get() {
                    // The upstream component is queried on every get(); a null result throws
                    // instead of being handed to the presenter.
                    IUserRepository provided = userRepositoryComponent.getUserRepository();
                    if (provided == null) {
                        throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                    }
                    return provided;
                }
            };

        // Relies on build() having filled in a default DataMapperModule, so the module passed here
        // is not null.
        this.provideMapperProvider =
                DataMapperModule_ProvideMapperFactory.create(builder.dataMapperModule);

        // The order of these assignments matters: the repository and mapper providers must already
        // be assigned, or null would be passed to the presenter factory.
        this.providePresenterProvider =
                MyHouseFragmentModule_ProvidePresenterFactory.create(
                        builder.myHouseFragmentModule,
                        getUserRepositoryProvider,
                        provideMapperProvider);

        // With a no-op supertype injector, the fragment receives only what
        // MyHouseFragment_MembersInjector supplies from the presenter provider.
        this.myHouseFragmentMembersInjector =
                MyHouseFragment_MembersInjector.create(
                        MembersInjectors.noOp(), providePresenterProvider);
    }

    @Override
    public void inject(MyHouseFragment myHouseFragment) {
        myHouseFragmentMembersInjector.injectMembers(myHouseFragment);
    }

    @Override
    public IMyHouseFragmentPresenter getPresenter() {
        return providePresenterProvider.get();
    }

    public static final class Builder {
        private MyHouseFragmentModule myHouseFragmentModule;
        private DataMapperModule dataMapperModule;
        private UserRepositoryComponent userRepositoryComponent;

        private Builder() {
        }

        /**
         * Fails fast with IllegalStateException when a required input was never set;
         * myHouseFragmentModule is checked before userRepositoryComponent.
         */
        public MyhouseFragmentComponent build() {
            if (myHouseFragmentModule == null) {
                throw new IllegalStateException("myHouseFragmentModule must be set");
            }
            // DataMapperModule is optional and defaults to a freshly constructed instance.
            if (dataMapperModule == null) {
                this.dataMapperModule = new DataMapperModule();
            }
            if (userRepositoryComponent == null) {
                throw new IllegalStateException("userRepositoryComponent must be set");
            }
            return new DaggerMyhouseFragmentComponent(this);
        }

        /**
         * Null is refused at the setter, and the builder is returned so calls can be chained.
         */
        public Builder myHouseFragmentModule(MyHouseFragmentModule myHouseFragmentModule) {
            if (myHouseFragmentModule == null) {
                throw new NullPointerException("myHouseFragmentModule");
            }
            this.myHouseFragmentModule = myHouseFragmentModule;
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
