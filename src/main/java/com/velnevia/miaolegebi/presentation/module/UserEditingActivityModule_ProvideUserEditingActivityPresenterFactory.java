/*
 * Dagger `Factory` for the user-editing presenter. It keeps the module and the providers for the
 * presenter's two graph dependencies. On each `get()` it resolves those providers and hands their
 * values to the module's provides method. The `create` method is the static entry point that
 * builds the factory.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.IUserEditingActivityPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserEditingActivityModule_ProvideUserEditingActivityPresenterFactory implements Factory<IUserEditingActivityPresenter> {
  private final UserEditingActivityModule module;
  private final Provider<IUserRepository> userRepositoryProvider;
  private final Provider<IPreferenceOperator> operatorProvider;

  public UserEditingActivityModule_ProvideUserEditingActivityPresenterFactory(UserEditingActivityModule module, Provider<IUserRepository> userRepositoryProvider, Provider<IPreferenceOperator> operatorProvider) {  
    // These `assert` checks run only when the JVM has assertions enabled with `-ea`. Otherwise a
    // null argument is stored as is, and it fails later inside `get()`.
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert operatorProvider != null;
    this.operatorProvider = operatorProvider;
  }

  @Override
  public IUserEditingActivityPresenter get() {  
    // Both providers are asked for a value on every call, so each presenter receives whatever
    // instance those providers hand out at that moment.
    IUserEditingActivityPresenter provided = module.provideUserEditingActivityPresenter(userRepositoryProvider.get(), operatorProvider.get());
    // The provides method is not marked `@Nullable`, so a null result is turned into an immediate
    // `NullPointerException` here. This stops a null presenter from reaching the injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IUserEditingActivityPresenter> create(UserEditingActivityModule module, Provider<IUserRepository> userRepositoryProvider, Provider<IPreferenceOperator> operatorProvider) {  
    return new UserEditingActivityModule_ProvideUserEditingActivityPresenterFactory(module, userRepositoryProvider, operatorProvider);
  }
}
