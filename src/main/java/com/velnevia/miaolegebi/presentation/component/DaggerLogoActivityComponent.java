/*
 * Builds the presenter for LogoActivity from a LogoActivityModule, a UserRepositoryComponent and a
 * PreferenceOperatorModule, and injects it into the activity. The Builder gathers the sources, and
 * build() validates them before the private constructor runs initialize. initialize links the
 * providers: the module's context feeds the preference operator, and the activity view, user
 * repository and preference operator feed the presenter. There is no WeChat API dependency here,
 * so the presenter factory takes three providers besides the module.
 */
package com.velnevia.miaolegebi.presentation.component;

import android.content.Context;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule;
import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule_ProvidePreferenceOperatorFactory;
import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.module.LogoActivityModule;
import com.velnevia.miaolegebi.presentation.module.LogoActivityModule_ProvideContextFactory;
import com.velnevia.miaolegebi.presentation.module.LogoActivityModule_ProvideLogoActivityFactory;
import com.velnevia.miaolegebi.presentation.module.LogoActivityModule_ProvidePresenterFactory;
import com.velnevia.miaolegebi.presentation.presenter.impl.ILogoActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.LogoActivity;
import com.velnevia.miaolegebi.presentation.view.activity.LogoActivity_MembersInjector;
import com.velnevia.miaolegebi.presentation.view.activity.impl.ILogoActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerLogoActivityComponent implements LogoActivityComponent {
  private Provider<ILogoActivity> provideLogoActivityProvider;

  private Provider<IUserRepository> getUserRepositoryProvider;

  private Provider<Context> provideContextProvider;

  private Provider<IPreferenceOperator> providePreferenceOperatorProvider;

  private Provider<ILogoActivityPresenter> providePresenterProvider;

  private MembersInjector<LogoActivity> logoActivityMembersInjector;

  /**
   * Only build() calls this constructor, passing itself, so the assert holds whenever assertions
   * are on.
   */
  private DaggerLogoActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider references it is given. provideContextProvider therefore
   * has to exist before the preference provider, and every input before the presenter provider, or
   * a null would be captured.
   */
  private void initialize(final Builder builder) {

    this.provideLogoActivityProvider =
        LogoActivityModule_ProvideLogoActivityFactory.create(builder.logoActivityModule);

    // Holds the UserRepositoryComponent taken from the builder at creation. It delegates to
    // getUserRepository on every get() rather than storing one repository.
    this.getUserRepositoryProvider =
        new Factory<IUserRepository>() {
          private final UserRepositoryComponent userRepositoryComponent =
              builder.userRepositoryComponent;

          @Override
          public IUserRepository get() {
            IUserRepository provided = userRepositoryComponent.getUserRepository();
            // Rejects a null repository from the upstream component here, so the presenter factory
            // never receives one.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideContextProvider =
        LogoActivityModule_ProvideContextFactory.create(builder.logoActivityModule);

    this.providePreferenceOperatorProvider =
        PreferenceOperatorModule_ProvidePreferenceOperatorFactory.create(
            builder.preferenceOperatorModule, provideContextProvider);

    this.providePresenterProvider =
        LogoActivityModule_ProvidePresenterFactory.create(
            builder.logoActivityModule,
            provideLogoActivityProvider,
            getUserRepositoryProvider,
            providePreferenceOperatorProvider);

    // The no-op injector covers inherited members, leaving the presenter as the only thing set on
    // a LogoActivity.
    this.logoActivityMembersInjector =
        LogoActivity_MembersInjector.create(
            MembersInjectors.noOp(), providePresenterProvider);
  }

  @Override
  public void inject(LogoActivity logoActivity) {
    logoActivityMembersInjector.injectMembers(logoActivity);
  }

  @Override
  public ILogoActivityPresenter getPresenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private LogoActivityModule logoActivityModule;

    private UserRepositoryComponent userRepositoryComponent;

    private PreferenceOperatorModule preferenceOperatorModule;

    private Builder() {}

    /**
     * If logoActivityModule and userRepositoryComponent are both unset, only the module message is
     * thrown because it is checked first. An unset PreferenceOperatorModule never fails; a default
     * instance is created.
     */
    public LogoActivityComponent build() {
      if (logoActivityModule == null) {
        throw new IllegalStateException("logoActivityModule must be set");
      }
      if (preferenceOperatorModule == null) {
        this.preferenceOperatorModule = new PreferenceOperatorModule();
      }
      if (userRepositoryComponent == null) {
        throw new IllegalStateException("userRepositoryComponent must be set");
      }
      return new DaggerLogoActivityComponent(this);
    }

    /**
     * Null is refused immediately with an NPE naming the argument, before build() is reached; each
     * setter returns the Builder for chaining.
     */
    public Builder logoActivityModule(LogoActivityModule logoActivityModule) {
      if (logoActivityModule == null) {
        throw new NullPointerException("logoActivityModule");
      }
      this.logoActivityModule = logoActivityModule;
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
