/*
 * Wires the login screen's presenter from a LoginActivityModule, an upstream
 * UserRepositoryComponent and a PreferenceOperatorModule, then hands it to a LoginActivity. The
 * Builder collects those three sources and defaults only the preference module. build() passes the
 * Builder to the private constructor, which runs initialize once. initialize chains Providers: the
 * context provider feeds both the WeChat API and preference providers, and those two plus the
 * activity view and user repository feed the presenter provider. inject and getPresenter read only
 * these fields, so both work once build() has returned.
 */
package com.velnevia.miaolegebi.presentation.component;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule;
import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule_ProvidePreferenceOperatorFactory;
import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.module.LoginActivityModule;
import com.velnevia.miaolegebi.presentation.module.LoginActivityModule_ProvideActivityFactory;
import com.velnevia.miaolegebi.presentation.module.LoginActivityModule_ProvideContextFactory;
import com.velnevia.miaolegebi.presentation.module.LoginActivityModule_ProvidePresenterFactory;
import com.velnevia.miaolegebi.presentation.module.LoginActivityModule_ProvideWXAPIFactory;
import com.velnevia.miaolegebi.presentation.presenter.impl.ILoginActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.LoginActivity;
import com.velnevia.miaolegebi.presentation.view.activity.LoginActivity_MembersInjector;
import com.velnevia.miaolegebi.presentation.view.activity.impl.ILoginActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerLoginActivityComponent implements LoginActivityComponent {
  private Provider<ILoginActivity> provideActivityProvider;

  private Provider<IUserRepository> getUserRepositoryProvider;

  private Provider<Context> provideContextProvider;

  private Provider<IWXAPI> provideWXAPIProvider;

  private Provider<IPreferenceOperator> providePreferenceOperatorProvider;

  private Provider<ILoginActivityPresenter> providePresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  /**
   * The assert runs only with assertions enabled; the sole caller is build(), which always passes
   * its own non-null Builder.
   */
  private DaggerLoginActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create call receives provider references as they stand
   * at that moment. provideContextProvider must be set before the WXAPI and preference providers,
   * and every input before the presenter provider; moving one below its users would hand in a null
   * provider.
   */
  private void initialize(final Builder builder) {

    this.provideActivityProvider =
        LoginActivityModule_ProvideActivityFactory.create(builder.loginActivityModule);

    // Copies the builder's UserRepositoryComponent into a final field when this factory is
    // created, then asks that component for the repository on every get() instead of keeping one
    // result.
    this.getUserRepositoryProvider =
        new Factory<IUserRepository>() {
          private final UserRepositoryComponent userRepositoryComponent =
              builder.userRepositoryComponent;

          @Override
          public IUserRepository get() {
            IUserRepository provided = userRepositoryComponent.getUserRepository();
            // A null repository from the upstream component fails here with this message instead
            // of reaching the presenter factory.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideContextProvider =
        LoginActivityModule_ProvideContextFactory.create(builder.loginActivityModule);

    this.provideWXAPIProvider =
        LoginActivityModule_ProvideWXAPIFactory.create(
            builder.loginActivityModule, provideContextProvider);

    this.providePreferenceOperatorProvider =
        PreferenceOperatorModule_ProvidePreferenceOperatorFactory.create(
            builder.preferenceOperatorModule, provideContextProvider);

    this.providePresenterProvider =
        LoginActivityModule_ProvidePresenterFactory.create(
            builder.loginActivityModule,
            provideActivityProvider,
            getUserRepositoryProvider,
            provideWXAPIProvider,
            providePreferenceOperatorProvider);

    // The no-op injector fills the slot for inherited members, so injecting a LoginActivity sets
    // only what the presenter provider supplies.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            providePresenterProvider);
  }

  /**
   * Each call pulls a presenter from providePresenterProvider, so call it before the activity uses
   * its presenter.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public ILoginActivityPresenter getPresenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private LoginActivityModule loginActivityModule;

    private UserRepositoryComponent userRepositoryComponent;

    private PreferenceOperatorModule preferenceOperatorModule;

    private Builder() {}

    /**
     * Checks run in this order: the module, then the preference module, then the repository
     * component. A missing LoginActivityModule is reported even when the repository component is
     * also missing, and a missing PreferenceOperatorModule is replaced by one built with no
     * arguments.
     */
    public LoginActivityComponent build() {
      if (loginActivityModule == null) {
        throw new IllegalStateException("loginActivityModule must be set");
      }
      if (preferenceOperatorModule == null) {
        this.preferenceOperatorModule = new PreferenceOperatorModule();
      }
      if (userRepositoryComponent == null) {
        throw new IllegalStateException("userRepositoryComponent must be set");
      }
      return new DaggerLoginActivityComponent(this);
    }

    /**
     * Each setter rejects null at once with an NPE naming the argument and returns this for
     * chaining; a second call replaces the earlier value.
     */
    public Builder loginActivityModule(LoginActivityModule loginActivityModule) {
      if (loginActivityModule == null) {
        throw new NullPointerException("loginActivityModule");
      }
      this.loginActivityModule = loginActivityModule;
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
