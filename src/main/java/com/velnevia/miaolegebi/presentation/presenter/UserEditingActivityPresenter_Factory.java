/*
 * Supplies UserEditingActivityPresenter instances to dagger from four providers. The constructor
 * stores the providers, and get() draws one value from each to build a new presenter. create()
 * wraps the same providers in a new factory. Each get() call yields a separate presenter, whose
 * constructor starts its own industry and tag loads.
 */
package com.velnevia.miaolegebi.presentation.presenter;

import android.content.Context;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IUserEditingActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserEditingActivityPresenter_Factory
    implements Factory<UserEditingActivityPresenter> {
  private final Provider<IUserEditingActivity> activityProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IPreferenceOperator> operatorProvider;

  public UserEditingActivityPresenter_Factory(
      Provider<IUserEditingActivity> activityProvider,
      Provider<Context> contextProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IPreferenceOperator> operatorProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider fails
    // later, in get().
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert operatorProvider != null;
    this.operatorProvider = operatorProvider;
  }

  @Override
  public UserEditingActivityPresenter get() {
    // Argument order must match the presenter constructor: view, context, repository, preference
    // operator.
    return new UserEditingActivityPresenter(
        activityProvider.get(),
        contextProvider.get(),
        userRepositoryProvider.get(),
        operatorProvider.get());
  }

  public static Factory<UserEditingActivityPresenter> create(
      Provider<IUserEditingActivity> activityProvider,
      Provider<Context> contextProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IPreferenceOperator> operatorProvider) {
    return new UserEditingActivityPresenter_Factory(
        activityProvider, contextProvider, userRepositoryProvider, operatorProvider);
  }
}
