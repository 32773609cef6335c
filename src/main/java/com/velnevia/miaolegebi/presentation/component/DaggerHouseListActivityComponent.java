/*
 * Wires the house-list activity: a Builder collects a HouseListActivityModule, an optional
 * PreferenceOperatorModule and the HouseRepositoryComponent, and build() turns them into
 * javax.inject.Provider objects. The context provider exists only to feed the preference-operator
 * provider, which joins the activity and house-repository providers as inputs to the presenter
 * provider. inject() uses that presenter provider to fill a HouseListActivity, and getPresenter()
 * reads from it directly. The house repository is requested from its component only when its
 * provider's get() runs.
 */
package com.velnevia.miaolegebi.presentation.component;

import android.content.Context;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule;
import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule_ProvidePreferenceOperatorFactory;
import com.velnevia.miaolegebi.domain.component.HouseRepositoryComponent;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.module.HouseListActivityModule;
import com.velnevia.miaolegebi.presentation.module.HouseListActivityModule_ProvideActivityFactory;
import com.velnevia.miaolegebi.presentation.module.HouseListActivityModule_ProvideContextFactory;
import com.velnevia.miaolegebi.presentation.module.HouseListActivityModule_ProvidePresenterFactory;
import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseListActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.HouseListActivity;
import com.velnevia.miaolegebi.presentation.view.activity.HouseListActivity_MembersInjector;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IHouseListActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerHouseListActivityComponent implements HouseListActivityComponent {
  private Provider<IHouseListActivity> provideActivityProvider;

  private Provider<IHouseRepository> getRentRepositoryProvider;

  private Provider<Context> provideContextProvider;

  private Provider<IPreferenceOperator> providePreferenceOperatorProvider;

  private Provider<IHouseListActivityPresenter> providePresenterProvider;

  private MembersInjector<HouseListActivity> houseListActivityMembersInjector;

  /**
   * Reached only from build(), so the builder is non-null; the assert runs only with JVM
   * assertions enabled.
   */
  private DaggerHouseListActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Context must be set before the preference-operator provider and every input before the
   * presenter provider, since each create() receives the fields as they stand at that moment.
   */
  private void initialize(final Builder builder) {

    this.provideActivityProvider =
        HouseListActivityModule_ProvideActivityFactory.create(builder.houseListActivityModule);

    // Copies the repository component from the builder when initialize runs and asks it for the
    // repository on every get(), with no caching.
    this.getRentRepositoryProvider =
        new Factory<IHouseRepository>() {
          private final HouseRepositoryComponent houseRepositoryComponent =
              builder.houseRepositoryComponent;

          @Override
          public IHouseRepository get() {
            IHouseRepository provided = houseRepositoryComponent.getRentRepository();
            // Turns a null repository into an exception at request time rather than at build time.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideContextProvider =
        HouseListActivityModule_ProvideContextFactory.create(builder.houseListActivityModule);

    // Context reaches the preference operator only through this provider; the presenter itself is
    // not given the context.
    this.providePreferenceOperatorProvider =
        PreferenceOperatorModule_ProvidePreferenceOperatorFactory.create(
            builder.preferenceOperatorModule, provideContextProvider);

    // Presenter inputs in order: module, activity provider, repository provider,
    // preference-operator provider.
    this.providePresenterProvider =
        HouseListActivityModule_ProvidePresenterFactory.create(
            builder.houseListActivityModule,
            this.provideActivityProvider,
            this.getRentRepositoryProvider,
            this.providePreferenceOperatorProvider);

    // The supertype injector is a no-op, so this injector is given only the presenter provider.
    this.houseListActivityMembersInjector =
        HouseListActivity_MembersInjector.create(
            MembersInjectors.<HouseListActivity>noOp(), this.providePresenterProvider);
  }

  /**
   * Until this runs, the activity's injected presenter stays unset.
   */
  @Override
  public void inject(HouseListActivity houseListActivity) {
    houseListActivityMembersInjector.injectMembers(houseListActivity);
  }

  @Override
  public IHouseListActivityPresenter getPresenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private HouseListActivityModule houseListActivityModule;

    private PreferenceOperatorModule preferenceOperatorModule;

    private HouseRepositoryComponent houseRepositoryComponent;

    private Builder() {}

    /**
     * Missing activity module or repository component throws IllegalStateException; a missing
     * preference module is replaced by a fresh default.
     */
    public HouseListActivityComponent build() {
      if (houseListActivityModule == null) {
        throw new IllegalStateException(
            "houseListActivityModule must be set");
      }
      if (preferenceOperatorModule == null) {
        this.preferenceOperatorModule = new PreferenceOperatorModule();
      }
      if (houseRepositoryComponent == null) {
        throw new IllegalStateException(
            "houseRepositoryComponent must be set");
      }
      return new DaggerHouseListActivityComponent(this);
    }

    /**
     * Rejects null immediately with the field name; calling again overwrites the earlier value.
     */
    public Builder houseListActivityModule(HouseListActivityModule houseListActivityModule) {
      if (houseListActivityModule == null) {
        throw new NullPointerException("houseListActivityModule");
      }
      this.houseListActivityModule = houseListActivityModule;
      return this;
    }

    /**
     * Optional: if never called, build() supplies a default PreferenceOperatorModule.
     */
    public Builder preferenceOperatorModule(PreferenceOperatorModule preferenceOperatorModule) {
      if (preferenceOperatorModule == null) {
        throw new NullPointerException("preferenceOperatorModule");
      }
      this.preferenceOperatorModule = preferenceOperatorModule;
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
