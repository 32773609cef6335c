/*
 * Dagger `Factory` that creates the guidance-screen presenter. It stores the module and the
 * providers for the repository and the preference operator. Each `get()` resolves both providers
 * and calls the module's `providePresenter`. The static `create` method builds the factory for the
 * component.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.IUserInfoGuidanceActivityPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoGuidanceActivityModule_ProvidePresenterFactory implements Factory<IUserInfoGuidanceActivityPresenter> {
  private final UserInfoGuidanceActivityModule module;
  private final Provider<IUserRepository> userRepositoryProvider;
  private final Provider<IPreferenceOperator> preferenceOperatorProvider;

  public UserInfoGuidanceActivityModule_ProvidePresenterFactory(UserInfoGuidanceActivityModule module, Provider<IUserRepository> userRepositoryProvider, Provider<IPreferenceOperator> preferenceOperatorProvider) {  
    // These asserts guard only when assertions are enabled, for example with `-ea`. Without that
    // flag, a null module or a null provider is accepted here and fails only when `get()`
    // dereferences it.
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert preferenceOperatorProvider != null;
    this.preferenceOperatorProvider = preferenceOperatorProvider;
  }

  @Override
  public IUserInfoGuidanceActivityPresenter get() {  
    // The repository is resolved before the preference operator, following the argument order.
    // Both are requested again on every call, because this factory caches nothing.
    IUserInfoGuidanceActivityPresenter provided = module.providePresenter(userRepositoryProvider.get(), preferenceOperatorProvider.get());
    // A null return breaks the non-`@Nullable` contract of the provides method, so it is reported
    // as a `NullPointerException` here instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that wraps the constructor, so a caller can build the factory without
   * naming the class.
   */
  public static Factory<IUserInfoGuidanceActivityPresenter> create(UserInfoGuidanceActivityModule module, Provider<IUserRepository> userRepositoryProvider, Provider<IPreferenceOperator> preferenceOperatorProvider) {  
    return new UserInfoGuidanceActivityModule_ProvidePresenterFactory(module, userRepositoryProvider, preferenceOperatorProvider);
  }
}
