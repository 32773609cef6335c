/*
 * Injects HomeActivity with the house repository taken from a HouseRepositoryComponent, and
 * getInject() returns that repository through the same provider. Unlike the other components here,
 * no presenter sits in between: the repository provider is handed straight to the activity's
 * members injector.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.domain.component.HouseRepositoryComponent;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.module.HomeActivityModule;
import com.velnevia.miaolegebi.presentation.view.activity.HomeActivity;
import com.velnevia.miaolegebi.presentation.view.activity.HomeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerHomeActivityComponent implements HomeActivityComponent {
  /**
   * Wraps the parent component's getRentRepository() as a Provider; the parent is read from the
   * builder once, when initialize runs.
   */
  private Provider<IHouseRepository> getRentRepositoryProvider;
  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private DaggerHomeActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.getRentRepositoryProvider =
        new Factory<IHouseRepository>() {
          private final HouseRepositoryComponent houseRepositoryComponent =
              builder.houseRepositoryComponent;

          @Override
          public IHouseRepository get() {
            IHouseRepository provided = houseRepositoryComponent.getRentRepository();
            // A null from the parent throws here, on get(), not when the component is built.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // Uses the untyped noOp() call and lets Java infer the HomeActivity type argument; this
    // matches the typed form used in the other components.
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(
            MembersInjectors.noOp(), getRentRepositoryProvider);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  @Override
  public IHouseRepository getInject() {
    return getRentRepositoryProvider.get();
  }

  public static final class Builder {
    private HouseRepositoryComponent houseRepositoryComponent;
    private HomeActivityModule homeActivityModule;

    private Builder() {}

    /**
     * Only houseRepositoryComponent is required; a missing HomeActivityModule is replaced with a
     * new one before that check.
     */
    public HomeActivityComponent build() {
      if (homeActivityModule == null) {
        this.homeActivityModule = new HomeActivityModule();
      }
      if (houseRepositoryComponent == null) {
        throw new IllegalStateException("houseRepositoryComponent must be set");
      }
      return new DaggerHomeActivityComponent(this);
    }

    /**
     * Setters throw NullPointerException on null and return this so calls can be chained.
     */
    public Builder homeActivityModule(HomeActivityModule homeActivityModule) {
      if (homeActivityModule == null) {
        throw new NullPointerException("homeActivityModule");
      }
      this.homeActivityModule = homeActivityModule;
      return this;
    }

    public Builder houseRepositoryComponent(HouseRepositoryComponent houseRepositoryComponent) {
      if (houseRepositoryComponent == null) {
        throw new NullPointerException("houseRepositoryComponent");
      }
      this.houseRepositoryComponent = houseRepositoryComponent;
      return this;
    }
  }
}
