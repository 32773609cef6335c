/*
 * Supplies a Context for injection from HouseRepositoryModule's provideContext. A null answer is
 * turned into a NullPointerException rather than passed on. The factory keeps nothing but the
 * module, so any change to what the module returns is seen.
 */
package com.velnevia.miaolegebi.domain.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Hands out the Context that HouseRepositoryModule holds, read again on every get().
 */
public final class HouseRepositoryModule_ProvideContextFactory implements Factory<Context> {
  private final HouseRepositoryModule module;

  public HouseRepositoryModule_ProvideContextFactory(HouseRepositoryModule module) {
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

  public static Factory<Context> create(HouseRepositoryModule module) {
    return new HouseRepositoryModule_ProvideContextFactory(module);
  }
}
