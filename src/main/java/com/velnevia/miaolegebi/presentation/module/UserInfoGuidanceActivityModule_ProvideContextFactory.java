/*
 * Turns UserInfoGuidanceActivityModule.provideContext into a Factory the component can call.
 * Nothing is cached, so each get() returns whatever Context the module hands back at that moment.
 */
package com.velnevia.miaolegebi.presentation.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Hands out the activity's Context, asked of UserInfoGuidanceActivityModule's view on every get().
 */
public final class UserInfoGuidanceActivityModule_ProvideContextFactory
    implements Factory<Context> {
  private final UserInfoGuidanceActivityModule module;

  public UserInfoGuidanceActivityModule_ProvideContextFactory(
      UserInfoGuidanceActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.provideContext();
    // A null Context is refused here with a NullPointerException, so injected code never receives
    // one.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(UserInfoGuidanceActivityModule module) {
    return new UserInfoGuidanceActivityModule_ProvideContextFactory(module);
  }
}
