/*
 * Lets dagger build UserInfoActivityPresenter from three providers. The constructor stores the
 * providers, and get() draws one value from each to return a new presenter on every call. create()
 * wraps the same providers in a new factory.
 */
package com.velnevia.miaolegebi.presentation.presenter;

import android.content.Context;

import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IUserInfoActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoActivityPresenter_Factory
    implements Factory<UserInfoActivityPresenter> {
  private final Provider<IUserInfoActivity> activityProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public UserInfoActivityPresenter_Factory(
      Provider<IUserInfoActivity> activityProvider,
      Provider<Context> contextProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    // These null checks run only when assertions are enabled at runtime.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserInfoActivityPresenter get() {
    // Argument order follows the presenter constructor: view, context, repository.
    return new UserInfoActivityPresenter(
        activityProvider.get(), contextProvider.get(), userRepositoryProvider.get());
  }

  public static Factory<UserInfoActivityPresenter> create(
      Provider<IUserInfoActivity> activityProvider,
      Provider<Context> contextProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new UserInfoActivityPresenter_Factory(
        activityProvider, contextProvider, userRepositoryProvider);
  }
}
