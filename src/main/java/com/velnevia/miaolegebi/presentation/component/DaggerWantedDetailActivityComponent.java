/*
 * Wires a WantedDetailActivity to its presenter. The builder takes a WantedDetailActivityModule
 * and a HouseRepositoryComponent. The constructor builds a provider for the parent's house
 * repository, feeds it to the module's presenter factory, and hands that presenter provider to the
 * activity's members injector. inject and getPresenter both draw on this one presenter provider.
 * Both builder inputs are required, and build throws IllegalStateException if either is unset.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.domain.component.HouseRepositoryComponent;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.module.WantedDetailActivityModule;
import com.velnevia.miaolegebi.presentation.module.WantedDetailActivityModule_ProvidePresenterFactory;
import com.velnevia.miaolegebi.presentation.presenter.impl.IWantedDetailActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.WantedDetailActivity;
import com.velnevia.miaolegebi.presentation.view.activity.WantedDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerWantedDetailActivityComponent implements WantedDetailActivityComponent {
  /**
   * Typed as IHouseRepository and filled from the parent's getRentRepository.
   */
  private Provider<IHouseRepository> getRentRepositoryProvider;

  private Provider<IWantedDetailActivityPresenter> providePresenterProvider;

  private MembersInjector<WantedDetailActivity> wantedDetailActivityMembersInjector;

  private DaggerWantedDetailActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Looks the repository up from the parent on every get and caches nothing here. It must be
    // assigned before the presenter factory below, which takes it as an argument.
    this.getRentRepositoryProvider =
        new Factory<IHouseRepository>() {
          private final HouseRepositoryComponent houseRepositoryComponent =
              builder.houseRepositoryComponent;

          @Override
          public IHouseRepository get() {
            IHouseRepository provided = houseRepositoryComponent.getRentRepository();
            if (provided == null) {
              // The parent may not return null here; if it does, each get fails at this point.
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.providePresenterProvider =
        WantedDetailActivityModule_ProvidePresenterFactory.create(
            builder.wantedDetailActivityModule, getRentRepositoryProvider);

    this.wantedDetailActivityMembersInjector =
        WantedDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(), providePresenterProvider);
  }

  @Override
  public void inject(WantedDetailActivity activity) {
    wantedDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each call goes back through the provider, so whether it yields the same presenter is up to the
   * module's factory.
   */
  @Override
  public IWantedDetailActivityPresenter getPresenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private WantedDetailActivityModule wantedDetailActivityModule;

    private HouseRepositoryComponent houseRepositoryComponent;

    private Builder() {}

    /**
     * The module is checked first, then the repository component. An unset input is reported here
     * rather than when a provider first runs.
     */
    public WantedDetailActivityComponent build() {
      if (wantedDetailActivityModule == null) {
        throw new IllegalStateException("wantedDetailActivityModule must be set");
      }
      if (houseRepositoryComponent == null) {
        throw new IllegalStateException("houseRepositoryComponent must be set");
      }
      return new DaggerWantedDetailActivityComponent(this);
    }

    public Builder wantedDetailActivityModule(WantedDetailActivityModule wantedDetailActivityModule) {
      if (wantedDetailActivityModule == null) {
        throw new NullPointerException("wantedDetailActivityModule");
      }
      this.wantedDetailActivityModule = wantedDetailActivityModule;
      return this;
    }


    /**
     * A null argument is rejected at once, and calling this again replaces the earlier component.
     */
    public Builder houseRepositoryComponent(HouseRepositoryComponent houseRepositoryComponent) {
      if (houseRepositoryComponent == null) {
        throw new NullPointerException("houseRepositoryComponent");
      }
      this.houseRepositoryComponent = houseRepositoryComponent;
      return this;
    }
  }
}
