/*
 * Wires the house-list fragment: a Builder collects a HouseListFragmentModule, an optional
 * PreferenceOperatorModule and the HouseRepositoryComponent, and build() turns them into
 * javax.inject.Provider objects. The fragment module supplies both the fragment view and the
 * context, and the context feeds only the preference-operator provider. The fragment, repository
 * and preference-operator providers then feed the presenter provider, which inject() uses to fill
 * a HouseListFragment and getPresenter() reads directly. The house repository is fetched from its
 * component only when its provider's get() runs.
 */
package com.velnevia.miaolegebi.presentation.component;

import android.content.Context;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule;
import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule_ProvidePreferenceOperatorFactory;
import com.velnevia.miaolegebi.domain.component.HouseRepositoryComponent;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.module.HouseListFragmentModule;
import com.velnevia.miaolegebi.presentation.module.HouseListFragmentModule_ProvideContextFactory;
import com.velnevia.miaolegebi.presentation.module.HouseListFragmentModule_ProvideFragmentFactory;
import com.velnevia.miaolegebi.presentation.module.HouseListFragmentModule_ProvidePresenterFactory;
import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseListFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.fragment.HouseListFragment;
import com.velnevia.miaolegebi.presentation.view.fragment.HouseListFragment_MembersInjector;
import com.velnevia.miaolegebi.presentation.view.fragment.impl.IHouseListFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerHouseListFragmentComponent implements HouseListFragmentComponent {
  private Provider<IHouseListFragment> provideFragmentProvider;

  private Provider<IHouseRepository> getRentRepositoryProvider;

  private Provider<Context> provideContextProvider;

  private Provider<IPreferenceOperator> providePreferenceOperatorProvider;

  private Provider<IHouseListFragmentPresenter> providePresenterProvider;

  private MembersInjector<HouseListFragment> houseListFragmentMembersInjector;

  /**
   * Only build() calls this, after its checks, so the builder is never null; the assert is checked
   * only when assertions are enabled.
   */
  private DaggerHouseListFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before any later create() that takes it; the presenter provider
   * therefore comes last, after the preference operator, which in turn follows the context.
   */
  private void initialize(final Builder builder) {

    this.provideFragmentProvider =
        HouseListFragmentModule_ProvideFragmentFactory.create(builder.houseListFragmentModule);

    // Holds the component reference taken from the builder here and calls getRentRepository() on
    // each get(), without caching.
    this.getRentRepositoryProvider =
        new Factory<IHouseRepository>() {
          private final HouseRepositoryComponent houseRepositoryComponent =
              builder.houseRepositoryComponent;

          @Override
          public IHouseRepository get() {
            IHouseRepository provided = houseRepositoryComponent.getRentRepository();
            // A null from the upstream component fails here, when a presenter is first built, not
            // during build().
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideContextProvider =
        HouseListFragmentModule_ProvideContextFactory.create(builder.houseListFragmentModule);

    // The only user of the context provider in this class.
    this.providePreferenceOperatorProvider =
        PreferenceOperatorModule_ProvidePreferenceOperatorFactory.create(
            builder.preferenceOperatorModule, provideContextProvider);

    // Argument order is module, fragment provider, repository provider, preference-operator
    // provider.
    this.providePresenterProvider =
        HouseListFragmentModule_ProvidePresenterFactory.create(
            builder.houseListFragmentModule,
            this.provideFragmentProvider,
            this.getRentRepositoryProvider,
            this.providePreferenceOperatorProvider);

    // The supertype injector does nothing, so this injector's only dependency is the presenter
    // provider.
    this.houseListFragmentMembersInjector =
        HouseListFragment_MembersInjector.create(
            MembersInjectors.<HouseListFragment>noOp(), this.providePresenterProvider);
  }

  /**
   * The fragment must pass itself here before it touches its injected presenter.
   */
  @Override
  public void inject(HouseListFragment houseListFragment) {
    houseListFragmentMembersInjector.injectMembers(houseListFragment);
  }

  @Override
  public IHouseListFragmentPresenter getPresenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private HouseListFragmentModule houseListFragmentModule;

    private PreferenceOperatorModule preferenceOperatorModule;

    private HouseRepositoryComponent houseRepositoryComponent;

    private Builder() {}

    /**
     * The fragment module and repository component are mandatory and throw IllegalStateException
     * if missing; the preference module defaults to a new instance.
     */
    public HouseListFragmentComponent build() {
      if (houseListFragmentModule == null) {
        throw new IllegalStateException(
            "houseListFragmentModule must be set");
      }
      if (preferenceOperatorModule == null) {
        this.preferenceOperatorModule = new PreferenceOperatorModule();
      }
      if (houseRepositoryComponent == null) {
        throw new IllegalStateException(
            "houseRepositoryComponent must be set");
      }
      return new DaggerHouseListFragmentComponent(this);
    }

    /**
     * Null throws NullPointerException naming the field; a repeated call keeps only the last
     * module.
     */
    public Builder houseListFragmentModule(HouseListFragmentModule houseListFragmentModule) {
      if (houseListFragmentModule == null) {
        throw new NullPointerException("houseListFragmentModule");
      }
      this.houseListFragmentModule = houseListFragmentModule;
      return this;
    }

    /**
     * Optional: leaving it unset lets build() create a default.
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
