/*
 * Wires a UserInfoGuidanceActivity to its presenter through a chain of providers built once in the
 * constructor. The activity module supplies a Context, and the preference module turns that
 * Context into an IPreferenceOperator. The activity module then combines the parent's user
 * repository with that operator into the presenter. inject hands the presenter provider to the
 * activity's members injector, and getPresenter asks it directly. The builder needs the activity
 * module and a UserRepositoryComponent; the preference module is optional and defaults to a new
 * instance.
 */
package com.velnevia.miaolegebi.presentation.component;

import android.content.Context;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule;
import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule_ProvidePreferenceOperatorFactory;
import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.module.UserInfoGuidanceActivityModule;
import com.velnevia.miaolegebi.presentation.module.UserInfoGuidanceActivityModule_ProvideContextFactory;
import com.velnevia.miaolegebi.presentation.module.UserInfoGuidanceActivityModule_ProvidePresenterFactory;
import com.velnevia.miaolegebi.presentation.presenter.impl.IUserInfoGuidanceActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.UserInfoGuidanceActivity;
import com.velnevia.miaolegebi.presentation.view.activity.UserInfoGuidanceActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerUserInfoGuidanceActivityComponent implements UserInfoGuidanceActivityComponent {
  private Provider<IUserRepository> getUserRepositoryProvider;

  private Provider<Context> provideContextProvider;

  private Provider<IPreferenceOperator> providePreferenceOperatorProvider;

  private Provider<IUserInfoGuidanceActivityPresenter> providePresenterProvider;

  private MembersInjector<UserInfoGuidanceActivity> userInfoGuidanceActivityMembersInjector;

  private DaggerUserInfoGuidanceActivityComponent(Builder builder) {
    // build is the only caller, and by now it has validated or defaulted every input.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Reads getUserRepository from the parent on each get. The parent reference is copied when
    // initialize runs, so later builder changes are not seen.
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

    // Providers are assigned in dependency order: first the Context, then the preference operator
    // that takes it, then the presenter that takes the repository and the operator. Assigning any
    // of them before its inputs would pass null into its factory.
    this.provideContextProvider =
        UserInfoGuidanceActivityModule_ProvideContextFactory.create(
            builder.userInfoGuidanceActivityModule);

    this.providePreferenceOperatorProvider =
        PreferenceOperatorModule_ProvidePreferenceOperatorFactory.create(
            builder.preferenceOperatorModule, provideContextProvider);

    // The same module instance backs both the Context factory and the presenter factory.
    this.providePresenterProvider =
        UserInfoGuidanceActivityModule_ProvidePresenterFactory.create(
            builder.userInfoGuidanceActivityModule,
            getUserRepositoryProvider,
            providePreferenceOperatorProvider);

    this.userInfoGuidanceActivityMembersInjector =
        UserInfoGuidanceActivity_MembersInjector.create(
            MembersInjectors.noOp(), providePresenterProvider);
  }

  @Override
  public void inject(UserInfoGuidanceActivity activity) {
    userInfoGuidanceActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Goes through the provider on each call, so whether callers share one presenter depends on the
   * module's factory.
   */
  @Override
  public IUserInfoGuidanceActivityPresenter getPresenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private UserInfoGuidanceActivityModule userInfoGuidanceActivityModule;

    private PreferenceOperatorModule preferenceOperatorModule;

    private UserRepositoryComponent userRepositoryComponent;

    private Builder() {}

    public UserInfoGuidanceActivityComponent build() {
      if (userInfoGuidanceActivityModule == null) {
        throw new IllegalStateException("userInfoGuidanceActivityModule must be set");
      }
      // Unlike the two required inputs, a missing preference module is filled in. The builder
      // itself keeps that default, so a second build reuses the same module.
      if (preferenceOperatorModule == null) {
        this.preferenceOperatorModule = new PreferenceOperatorModule();
      }
      if (userRepositoryComponent == null) {
        throw new IllegalStateException("userRepositoryComponent must be set");
      }
      return new DaggerUserInfoGuidanceActivityComponent(this);
    }

    public Builder userInfoGuidanceActivityModule(
        UserInfoGuidanceActivityModule userInfoGuidanceActivityModule) {
      if (userInfoGuidanceActivityModule == null) {
        throw new NullPointerException("userInfoGuidanceActivityModule");
      }
      this.userInfoGuidanceActivityModule = userInfoGuidanceActivityModule;
      return this;
    }

    /**
     * Lets a caller supply its own PreferenceOperatorModule in place of the default; a null
     * argument is rejected at once rather than at build.
     */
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
