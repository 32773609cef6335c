/*
 * Dagger `Factory` for the wanted-detail presenter. It holds the module and a provider for the
 * house repository. On each `get()` it resolves the repository and delegates to
 * `providePresenter`, and it refuses a null result. The static `create` method constructs the
 * factory.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.IWantedDetailActivityPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WantedDetailActivityModule_ProvidePresenterFactory implements Factory<IWantedDetailActivityPresenter> {
  private final WantedDetailActivityModule module;
  private final Provider<IHouseRepository> houseRepositoryProvider;

  public WantedDetailActivityModule_ProvidePresenterFactory(WantedDetailActivityModule module, Provider<IHouseRepository> houseRepositoryProvider) {  
    // These null checks happen only with assertions enabled. In a normal run, nulls are stored and
    // surface later as an exception inside `get()`.
    assert module != null;
    this.module = module;
    assert houseRepositoryProvider != null;
    this.houseRepositoryProvider = houseRepositoryProvider;
  }

  @Override
  public IWantedDetailActivityPresenter get() {  
    // The repository is fetched from its provider on every call, and the factory keeps no instance
    // between calls.
    IWantedDetailActivityPresenter provided = module.providePresenter(houseRepositoryProvider.get());
    // The module method is not `@Nullable`, so returning null is treated as an error and raised as
    // a `NullPointerException`.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IWantedDetailActivityPresenter> create(WantedDetailActivityModule module, Provider<IHouseRepository> houseRepositoryProvider) {  
    return new WantedDetailActivityModule_ProvidePresenterFactory(module, houseRepositoryProvider);
  }
}
