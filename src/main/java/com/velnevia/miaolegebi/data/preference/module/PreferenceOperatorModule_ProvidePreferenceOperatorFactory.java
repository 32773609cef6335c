/*
 * Adapts PreferenceOperatorModule to Dagger's Factory interface. The constructor keeps the module
 * and a Context provider, and each get() asks that provider for a Context, hands it to the module
 * method and returns the result. create is a static shortcut for the constructor.
 */
package com.velnevia.miaolegebi.data.preference.module;

import android.content.Context;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls PreferenceOperatorModule.providePreferenceOperator on every get(), so each injection gets a
 * new Favor-backed IPreferenceOperator over the given Context.
 */
public final class PreferenceOperatorModule_ProvidePreferenceOperatorFactory
    implements Factory<IPreferenceOperator> {
  private final PreferenceOperatorModule module;
  private final Provider<Context> ctxProvider;

  public PreferenceOperatorModule_ProvidePreferenceOperatorFactory(
      PreferenceOperatorModule module,
      Provider<Context> ctxProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later with a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public IPreferenceOperator get() {
    // The Context is fetched at each get() call and not in the constructor, so whatever the
    // provider supplies at that moment is used.
    IPreferenceOperator provided = module.providePreferenceOperator(ctxProvider.get());
    // A null from the module method becomes an immediate NullPointerException instead of being
    // injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IPreferenceOperator> create(
      PreferenceOperatorModule module,
      Provider<Context> ctxProvider) {
    return new PreferenceOperatorModule_ProvidePreferenceOperatorFactory(module, ctxProvider);
  }
}
