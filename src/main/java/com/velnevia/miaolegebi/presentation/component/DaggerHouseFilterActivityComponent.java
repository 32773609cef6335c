/*
 * Wires the house-filter screen: a Builder collects a HouseFilterActivityModule, an optional
 * DataMapperModule and two upstream repository components, and build() passes them to a private
 * constructor that turns each into a javax.inject.Provider. The presenter provider is assembled
 * from the context, activity, house-repository, user-repository and mapper providers. The members
 * injector hands that presenter provider to a HouseFilterActivity given to inject(), and
 * getPresenter() reads from the same provider. The repository providers ask their components only
 * when get() is called on them, not when the component is built.
 */
package com.velnevia.miaolegebi.presentation.component;

import android.content.Context;

import com.velnevia.miaolegebi.domain.component.HouseRepositoryComponent;
import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.model.mapper.DataMapper;
import com.velnevia.miaolegebi.presentation.module.DataMapperModule;
import com.velnevia.miaolegebi.presentation.module.DataMapperModule_ProvideMapperFactory;
import com.velnevia.miaolegebi.presentation.module.HouseFilterActivityModule;
import com.velnevia.miaolegebi.presentation.module.HouseFilterActivityModule_ProvideActivityFactory;
import com.velnevia.miaolegebi.presentation.module.HouseFilterActivityModule_ProvideContextFactory;
import com.velnevia.miaolegebi.presentation.module.HouseFilterActivityModule_ProvidePresenterFactory;
import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseFilterActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.HouseFilterActivity;
import com.velnevia.miaolegebi.presentation.view.activity.HouseFilterActivity_MembersInjector;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IHouseFilterActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerHouseFilterActivityComponent implements HouseFilterActivityComponent {
  private Provider<Context> provideContextProvider;

  private Provider<IHouseFilterActivity> provideActivityProvider;

  private Provider<IHouseRepository> getRentRepositoryProvider;

  private Provider<IUserRepository> getUserRepositoryProvider;

  private Provider<DataMapper> provideMapperProvider;

  private Provider<IHouseFilterActivityPresenter> providePresenterProvider;

  private MembersInjector<HouseFilterActivity> houseFilterActivityMembersInjector;

  /**
   * Only build() calls this, after its checks, so the builder is never null here; the assert is
   * evaluated only when the JVM runs with assertions enabled.
   */
  private DaggerHouseFilterActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider passed to the presenter factory below must already be assigned,
   * or a null field would be captured in its place.
   */
  private void initialize(final Builder builder) {

    this.provideContextProvider =
        HouseFilterActivityModule_ProvideContextFactory.create(builder.houseFilterActivityModule);

    this.provideActivityProvider =
        HouseFilterActivityModule_ProvideActivityFactory.create(builder.houseFilterActivityModule);

    // Adapts the upstream HouseRepositoryComponent to a Provider; nothing is cached, so every
    // get() calls getRentRepository() again.
    this.getRentRepositoryProvider =
        new Factory<IHouseRepository>() {
          // The component reference is copied out of the builder once, so later setter calls on a
          // reused Builder do not change a component that is already built.
          private final HouseRepositoryComponent houseRepositoryComponent =
              builder.houseRepositoryComponent;

          @Override
          public IHouseRepository get() {
            IHouseRepository provided = houseRepositoryComponent.getRentRepository();
            // A null repository surfaces as this exception when a value is requested, not when
            // build() runs.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Same adapter as the house repository, for the user repository component, including the lazy
    // null check.
    this.getUserRepositoryProvider =
        new Factory<IUserRepository>() {
          private final UserRepositoryComponent userRepositoryComponent =
              builder.userRepositoryComponent;

          @Override
          public IUserRepository get() {
            IUserRepository provided = userRepositoryComponent.getUserRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Uses either the module set on the builder or the default one build() created.
    this.provideMapperProvider =
        DataMapperModule_ProvideMapperFactory.create(builder.dataMapperModule);

    // The module instance comes first, followed by the five dependency providers; they are handed
    // over as providers, not values.
    this.providePresenterProvider =
        HouseFilterActivityModule_ProvidePresenterFactory.create(
            builder.houseFilterActivityModule,
            this.provideContextProvider,
            this.provideActivityProvider,
            this.getRentRepositoryProvider,
            this.getUserRepositoryProvider,
            this.provideMapperProvider);

    // The no-op injector covers the supertype's members, so the only provider this injector
    // receives is the presenter provider.
    this.houseFilterActivityMembersInjector =
        HouseFilterActivity_MembersInjector.create(
            MembersInjectors.<HouseFilterActivity>noOp(), this.providePresenterProvider);
  }

  /**
   * The activity's injected presenter is set only by this call, so the activity must call it
   * before using that field.
   */
  @Override
  public void inject(HouseFilterActivity houseFilterActivity) {
    houseFilterActivityMembersInjector.injectMembers(houseFilterActivity);
  }

  /**
   * No caching is added in this class; whether repeated calls share one presenter depends on the
   * presenter factory.
   */
  @Override
  public IHouseFilterActivityPresenter getPresenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private HouseFilterActivityModule houseFilterActivityModule;

    private DataMapperModule dataMapperModule;

    private HouseRepositoryComponent houseRepositoryComponent;

    private UserRepositoryComponent userRepositoryComponent;

    private Builder() {}

    /**
     * The activity module and both repository components are required and fail with
     * IllegalStateException; only the mapper module has a default. Calling build() twice yields
     * two separate components.
     */
    public HouseFilterActivityComponent build() {
      if (houseFilterActivityModule == null) {
        throw new IllegalStateException(
            "houseFilterActivityModule must be set");
      }
      // Falls back to a module built with its no-argument constructor when none was supplied.
      if (dataMapperModule == null) {
        this.dataMapperModule = new DataMapperModule();
      }
      if (houseRepositoryComponent == null) {
        throw new IllegalStateException(
            "houseRepositoryComponent must be set");
      }
      if (userRepositoryComponent == null) {
        throw new IllegalStateException(
            "userRepositoryComponent must be set");
      }
      return new DaggerHouseFilterActivityComponent(this);
    }

    /**
     * Null is rejected at once with the field name as message; a second call replaces the earlier
     * module.
     */
    public Builder houseFilterActivityModule(HouseFilterActivityModule houseFilterActivityModule) {
      if (houseFilterActivityModule == null) {
        throw new NullPointerException("houseFilterActivityModule");
      }
      this.houseFilterActivityModule = houseFilterActivityModule;
      return this;
    }

    public Builder dataMapperModule(DataMapperModule dataMapperModule) {
      if (dataMapperModule == null) {
        throw new NullPointerException("dataMapperModule");
      }
      this.dataMapperModule = dataMapperModule;
      return this;
    }

    public Builder houseRepositoryComponent(HouseRepositoryComponent houseRepositoryComponent) {
      if (houseRepositoryComponent == null) {
        throw new NullPointerException("houseRepositoryComponent");
      }
      this.houseRepositoryComponent = houseRepositoryComponent;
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
