/*
 * Wires HouseDetailActivity. The house repository comes from a parent HouseRepositoryComponent,
 * HouseDetailActivityModule's presenter factory builds the presenter from it, and the presenter
 * provider is given to the activity's members injector. getPresenter() reads the same provider.
 * Both the module and the parent component must be supplied to the builder, since neither has a
 * default.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.domain.component.HouseRepositoryComponent;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.module.HouseDetailActivityModule;
import com.velnevia.miaolegebi.presentation.module.HouseDetailActivityModule_ProvidePresenterFactory;
import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseDetailActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.HouseDetailActivity;
import com.velnevia.miaolegebi.presentation.view.activity.HouseDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerHouseDetailActivityComponent implements HouseDetailActivityComponent {
  /**
   * Bridges the parent's getRentRepository() to a Provider so the presenter factory can depend on
   * it.
   */
  private Provider<IHouseRepository> getRentRepositoryProvider;
  private Provider<IHouseDetailActivityPresenter> providePresenterProvider;
  private MembersInjector<HouseDetailActivity> houseDetailActivityMembersInjector;

  private DaggerHouseDetailActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The repository provider is assigned first because the presenter factory receives it as an
   * argument; swapping the two would pass null.
   */
  private void initialize(final Builder builder) {
    this.getRentRepositoryProvider =
        new Factory<IHouseRepository>() {
          // Captured once from the builder, so later changes to the Builder do not reach this
          // component.
          private final HouseRepositoryComponent houseRepositoryComponent =
              builder.houseRepositoryComponent;

          @Override
          public IHouseRepository get() {
            IHouseRepository provided = houseRepositoryComponent.getRentRepository();
            // Fails fast with NullPointerException when the parent returns null.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    this.providePresenterProvider =
        HouseDetailActivityModule_ProvidePresenterFactory.create(
            builder.houseDetailActivityModule, getRentRepositoryProvider);
    // Passes the no-op injector for the supertype together with the presenter provider.
    this.houseDetailActivityMembersInjector =
        HouseDetailActivity_MembersInjector.create(
            MembersInjectors.<HouseDetailActivity>noOp(), providePresenterProvider);
  }

  @Override
  public void inject(HouseDetailActivity houseDetailActivity) {
    houseDetailActivityMembersInjector.injectMembers(houseDetailActivity);
  }

  @Override
  public IHouseDetailActivityPresenter getPresenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private HouseRepositoryComponent houseRepositoryComponent;
    private HouseDetailActivityModule houseDetailActivityModule;

    private Builder() {}

    /**
     * Both checks throw IllegalStateException. For example, a builder given only
     * houseRepositoryComponent fails on the module check, because that check runs first.
     */
    public HouseDetailActivityComponent build() {
      if (houseDetailActivityModule == null) {
        throw new IllegalStateException("houseDetailActivityModule must be set");
      }
      if (houseRepositoryComponent == null) {
        throw new IllegalStateException("houseRepositoryComponent must be set");
      }
      return new DaggerHouseDetailActivityComponent(this);
    }

    /**
     * Rejects null at once, keeps the last value given and returns this for chaining.
     */
    public Builder houseRepositoryComponent(HouseRepositoryComponent houseRepositoryComponent) {
      if (houseRepositoryComponent == null) {
        throw new NullPointerException("houseRepositoryComponent");
      }
      this.houseRepositoryComponent = houseRepositoryComponent;
      return this;
    }

    public Builder houseDetailActivityModule(HouseDetailActivityModule houseDetailActivityModule) {
      if (houseDetailActivityModule == null) {
        throw new NullPointerException("houseDetailActivityModule");
      }
      this.houseDetailActivityModule = houseDetailActivityModule;
      return this;
    }
  }
}
