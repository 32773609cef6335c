/*
 * Adapts UserEditingActivityModule.provideContext to a Factory so the component can ask for a
 * Context whenever it needs one. The factory stores only the module, so each get() returns
 * whatever the module returns at that moment.
 */
package com.velnevia.miaolegebi.presentation.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Hands out the Context that UserEditingActivityModule holds, read again on every get().
 */
public final class UserEditingActivityModule_ProvideContextFactory implements Factory<Context> {
  private final UserEditingActivityModule module;

  public UserEditingActivityModule_ProvideContextFactory(UserEditingActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.provideContext();
    // A null from the module fails here at once, so it never reaches the object being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(UserEditingActivityModule module) {
    return new UserEditingActivityModule_ProvideContextFactory(module);
  }
}
