/*
 * Wraps UserInfoActivityModule's presenter method as a Factory. get() first asks the repository
 * provider for an IUserRepository, then passes it to the module and returns the
 * IUserInfoActivityPresenter the module builds. The factory keeps only the module and the
 * provider, so the module decides what the presenter is and how long it lives.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.IUserInfoActivityPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls UserInfoActivityModule.provideUserEditingActivityPresenter on every get(), so each
 * injection gets a new presenter over the given user repository.
 */
public final class UserInfoActivityModule_ProvideUserEditingActivityPresenterFactory
    implements Factory<IUserInfoActivityPresenter> {
  private final UserInfoActivityModule module;
  private final Provider<IUserRepository> userRepositoryProvider;

  public UserInfoActivityModule_ProvideUserEditingActivityPresenterFactory(
      UserInfoActivityModule module,
      Provider<IUserRepository> userRepositoryProvider) {
    assert module != null;
    this.module = module;
    // Both asserts check only when Java assertions are enabled; with them off, a null dependency
    // fails on the first get().
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public IUserInfoActivityPresenter get() {
    IUserInfoActivityPresenter provided =
        module.provideUserEditingActivityPresenter(userRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IUserInfoActivityPresenter> create(
      UserInfoActivityModule module,
      Provider<IUserRepository> userRepositoryProvider) {
    return new UserInfoActivityModule_ProvideUserEditingActivityPresenterFactory(
        module, userRepositoryProvider);
  }
}
