/*
 * Wires a UserInfoActivity to its presenter. The builder collects a UserInfoActivityModule and a
 * UserRepositoryComponent, and the constructor turns them once into a chain of providers that
 * inject and getUserInfoActivityPresenter then draw on. The user repository is fetched from the
 * parent component on request. The module's factory turns it into an IUserInfoActivityPresenter,
 * and the members injector hands that presenter provider to the activity. Both builder inputs must
 * be set before build, or it throws.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.module.UserInfoActivityModule;
import com.velnevia.miaolegebi.presentation.module.UserInfoActivityModule_ProvideUserEditingActivityPresenterFactory;
import com.velnevia.miaolegebi.presentation.presenter.impl.IUserInfoActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.UserInfoActivity;
import com.velnevia.miaolegebi.presentation.view.activity.UserInfoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerUserInfoActivityComponent implements UserInfoActivityComponent {
  /**
   * Adapter over the parent component's getUserRepository; it keeps no instance of its own.
   */
  private Provider<IUserRepository> getUserRepositoryProvider;

  private Provider<IUserInfoActivityPresenter> provideUserEditingActivityPresenterProvider;

  private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;

  /**
   * Reached only through Builder.build, which has already checked both inputs; the assert fires
   * only when assertions are enabled.
   */
  private DaggerUserInfoActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Must be assigned before the presenter factory below, which receives it; reversing the order
    // would hand that factory null. The parent reference is copied when initialize runs, so a
    // later builder change does not reach this component.
    this.getUserRepositoryProvider =
        new Factory<IUserRepository>() {
          private final UserRepositoryComponent userRepositoryComponent =
              builder.userRepositoryComponent;

          @Override
          public IUserRepository get() {
            IUserRepository provided = userRepositoryComponent.getUserRepository();
            if (provided == null) {
              // A parent that returns null fails here on each get instead of passing null on to
              // the presenter.
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideUserEditingActivityPresenterProvider =
        UserInfoActivityModule_ProvideUserEditingActivityPresenterFactory.create(
            builder.userInfoActivityModule, getUserRepositoryProvider);

    // Passes a no-op injector for the superclass slot alongside the presenter provider.
    this.userInfoActivityMembersInjector =
        UserInfoActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideUserEditingActivityPresenterProvider);
  }

  @Override
  public void inject(UserInfoActivity userEditingActivity) {
    userInfoActivityMembersInjector.injectMembers(userEditingActivity);
  }

  /**
   * Each call asks the provider again, so whether two calls share one presenter depends on the
   * module's factory.
   */
  @Override
  public IUserInfoActivityPresenter getUserInfoActivityPresenter() {
    return provideUserEditingActivityPresenterProvider.get();
  }

  public static final class Builder {
    private UserInfoActivityModule userInfoActivityModule;

    private UserRepositoryComponent userRepositoryComponent;

    private Builder() {}

    /**
     * The module is checked first, so with both inputs missing the message names the module.
     */
    public UserInfoActivityComponent build() {
      if (userInfoActivityModule == null) {
        throw new IllegalStateException("userInfoActivityModule must be set");
      }
      if (userRepositoryComponent == null) {
        throw new IllegalStateException("userRepositoryComponent must be set");
      }
      return new DaggerUserInfoActivityComponent(this);
    }

    public Builder userInfoActivityModule(UserInfoActivityModule userInfoActivityModule) {
      if (userInfoActivityModule == null) {
        throw new NullPointerException("userInfoActivityModule");
      }
      this.userInfoActivityModule = userInfoActivityModule;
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
