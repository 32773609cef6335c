/*
 * Supplies a Context for injection from UserRepositoryModule's provideContext. A null answer
 * raises a NullPointerException instead of reaching the consumer. Only the module is kept here, so
 * whatever it returns at each call is handed on.
 */
package com.velnevia.miaolegebi.domain.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Hands out the Context that UserRepositoryModule holds, read again on every get().
 */
public final class UserRepositoryModule_ProvideContextFactory implements Factory<Context> {
  private final UserRepositoryModule module;

  public UserRepositoryModule_ProvideContextFactory(UserRepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.provideContext();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(UserRepositoryModule module) {
    return new UserRepositoryModule_ProvideContextFactory(module);
  }
}
