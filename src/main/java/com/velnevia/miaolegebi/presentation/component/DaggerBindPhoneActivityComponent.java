/*
 * Wires BindPhoneActivity's dependencies. A Builder collects the modules and the
 * UserRepositoryComponent, and initialize links the providers in dependency order: user repository
 * and context first, then the preference operator, then the presenter. inject() passes the
 * presenter provider into the activity's members injector, while getPresenter() asks that same
 * provider directly. The providers are created once per component instance, and this class adds no
 * caching around what they return.
 */
package com.velnevia.miaolegebi.presentation.component;

import android.content.Context;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule;
import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule_ProvidePreferenceOperatorFactory;
import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.module.BindPhoneActivityModule;
import com.velnevia.miaolegebi.presentation.module.BindPhoneActivityModule_ProvideContextFactory;
import com.velnevia.miaolegebi.presentation.module.BindPhoneActivityModule_ProvidePresenterFactory;
import com.velnevia.miaolegebi.presentation.presenter.impl.IBindPhoneActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.BindPhoneActivity;
import com.velnevia.miaolegebi.presentation.view.activity.BindPhoneActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerBindPhoneActivityComponent implements BindPhoneActivityComponent {
  /**
   * Adapts UserRepositoryComponent.getUserRepository() to a Provider so module factories can
   * depend on it.
   */
  private Provider<IUserRepository> getUserRepositoryProvider;
  private Provider<IPreferenceOperator> providePreferenceOperatorProvider;
  private Provider<Context> provideContextProvider;
  private Provider<IBindPhoneActivityPresenter> providePresenterProvider;
  private MembersInjector<BindPhoneActivity> bindPhoneActivityMembersInjector;

  /**
   * Private, so instances only come from Builder.build(), which has already checked the required
   * parts; the assert runs only when Java assertions are enabled.
   */
  private DaggerBindPhoneActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is passed into the next factory as an argument, so a
   * provider used before its assignment would be captured as null.
   */
  private void initialize(final Builder builder) {
    this.getUserRepositoryProvider =
        new Factory<IUserRepository>() {
          // Copied from the builder once, so later setter calls on the same Builder do not affect
          // this component.
          private final UserRepositoryComponent userRepositoryComponent =
              builder.userRepositoryComponent;

          @Override
          public IUserRepository get() {
            IUserRepository provided = userRepositoryComponent.getUserRepository();
            // A null from the parent component fails here, at get() time, rather than reaching the
            // presenter.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    this.provideContextProvider =
        BindPhoneActivityModule_ProvideContextFactory.create(builder.bindPhoneActivityModule);
    // This factory takes provideContextProvider, which is why the context provider is assigned
    // first.
    this.providePreferenceOperatorProvider =
        PreferenceOperatorModule_ProvidePreferenceOperatorFactory.create(
            builder.preferenceOperatorModule, provideContextProvider);
    this.providePresenterProvider =
        BindPhoneActivityModule_ProvidePresenterFactory.create(
            builder.bindPhoneActivityModule,
            getUserRepositoryProvider,
            providePreferenceOperatorProvider);
    // The no-op injector is passed for the supertype, so the presenter provider is the only
    // dependency handed to the activity's injector.
    this.bindPhoneActivityMembersInjector =
        BindPhoneActivity_MembersInjector.create(
            MembersInjectors.<BindPhoneActivity>noOp(), providePresenterProvider);
  }

  @Override
  public void inject(BindPhoneActivity bindPhoneActivity) {
    bindPhoneActivityMembersInjector.injectMembers(bindPhoneActivity);
  }

  @Override
  public IBindPhoneActivityPresenter getPresenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private BindPhoneActivityModule bindPhoneActivityModule;
    private PreferenceOperatorModule preferenceOperatorModule;
    private UserRepositoryComponent userRepositoryComponent;

    private Builder() {}

    /**
     * bindPhoneActivityModule and userRepositoryComponent have no default and must be set; a
     * missing PreferenceOperatorModule is replaced by a new one made with no arguments.
     */
    public BindPhoneActivityComponent build() {
      if (bindPhoneActivityModule == null) {
        throw new IllegalStateException("bindPhoneActivityModule must be set");
      }
      if (preferenceOperatorModule == null) {
        this.preferenceOperatorModule = new PreferenceOperatorModule();
      }
      if (userRepositoryComponent == null) {
        throw new IllegalStateException("userRepositoryComponent must be set");
      }
      return new DaggerBindPhoneActivityComponent(this);
    }

    /**
     * Setters reject null at once, with the field name as the message, and return this for
     * chaining; calling one twice keeps the last value.
     */
    public Builder bindPhoneActivityModule(BindPhoneActivityModule bindPhoneActivityModule) {
      if (bindPhoneActivityModule == null) {
        throw new NullPointerException("bindPhoneActivityModule");
      }
      this.bindPhoneActivityModule = bindPhoneActivityModule;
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
