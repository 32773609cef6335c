/*
 * Wires MyFavoriteActivity's presenter from a MyFavoriteActivityModule and a
 * HouseRepositoryComponent, with no context or preference dependency. initialize feeds the
 * activity view and the upstream house repository into the presenter provider. The members
 * injector and getPresenter share that provider. The Builder requires both inputs and supplies no
 * defaults.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.domain.component.HouseRepositoryComponent;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.module.MyFavoriteActivityModule;
import com.velnevia.miaolegebi.presentation.module.MyFavoriteActivityModule_ProvideActivityFactory;
import com.velnevia.miaolegebi.presentation.module.MyFavoriteActivityModule_ProvidePresenterFactory;
import com.velnevia.miaolegebi.presentation.presenter.impl.IMyFavoriteActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.MyFavoriteActivity;
import com.velnevia.miaolegebi.presentation.view.activity.MyFavoriteActivity_MembersInjector;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IMyFavoriteActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerMyFavoriteActivityComponent implements MyFavoriteActivityComponent {
  private Provider<IMyFavoriteActivity> provideActivityProvider;

  private Provider<IHouseRepository> getRentRepositoryProvider;

  private Provider<IMyFavoriteActivityPresenter> providePresenterProvider;

  private MembersInjector<MyFavoriteActivity> myFavoriteActivityMembersInjector;

  /**
   * Reached only from build(), which passes itself, so the assert cannot fail there.
   */
  private DaggerMyFavoriteActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The activity and repository providers must be assigned before the presenter provider, and that
   * one before the injector, since create captures the references current at the time of the call.
   */
  private void initialize(final Builder builder) {

    this.provideActivityProvider =
        MyFavoriteActivityModule_ProvideActivityFactory.create(builder.myFavoriteActivityModule);

    // Captures the builder's HouseRepositoryComponent once and calls getRentRepository on it for
    // every get().
    this.getRentRepositoryProvider =
        new Factory<IHouseRepository>() {
          private final HouseRepositoryComponent houseRepositoryComponent =
              builder.houseRepositoryComponent;

          @Override
          public IHouseRepository get() {
            IHouseRepository provided = houseRepositoryComponent.getRentRepository();
            // A null repository from the upstream component raises an NPE here rather than
            // reaching the presenter factory.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.providePresenterProvider =
        MyFavoriteActivityModule_ProvidePresenterFactory.create(
            builder.myFavoriteActivityModule, provideActivityProvider, getRentRepositoryProvider);

    // The no-op injector handles inherited members, so injection sets only the presenter.
    this.myFavoriteActivityMembersInjector =
        MyFavoriteActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            providePresenterProvider);
  }

  @Override
  public void inject(MyFavoriteActivity myFavoriteActivity) {
    myFavoriteActivityMembersInjector.injectMembers(myFavoriteActivity);
  }

  @Override
  public IMyFavoriteActivityPresenter getPresenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private MyFavoriteActivityModule myFavoriteActivityModule;

    private HouseRepositoryComponent houseRepositoryComponent;

    private Builder() {}

    /**
     * Both fields are mandatory. The module is checked first, so with both missing the module
     * message is the one thrown.
     */
    public MyFavoriteActivityComponent build() {
      if (myFavoriteActivityModule == null) {
        throw new IllegalStateException("myFavoriteActivityModule must be set");
      }
      if (houseRepositoryComponent == null) {
        throw new IllegalStateException("houseRepositoryComponent must be set");
      }
      return new DaggerMyFavoriteActivityComponent(this);
    }

    /**
     * Refuses null right away with an NPE naming the argument and returns the Builder for
     * chaining.
     */
    public Builder myFavoriteActivityModule(MyFavoriteActivityModule myFavoriteActivityModule) {
      if (myFavoriteActivityModule == null) {
        throw new NullPointerException("myFavoriteActivityModule");
      }
      this.myFavoriteActivityModule = myFavoriteActivityModule;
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
