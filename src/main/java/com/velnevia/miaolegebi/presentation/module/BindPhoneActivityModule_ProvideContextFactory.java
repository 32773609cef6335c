/*
 * Dagger factory that supplies a Context by calling BindPhoneActivityModule.provideContext() each
 * time get() runs, with no caching.
 */
package com.velnevia.miaolegebi.presentation.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Hands out the activity's Context, asked of BindPhoneActivityModule's view on every get().
 */
public final class BindPhoneActivityModule_ProvideContextFactory implements Factory<Context> {
	private final BindPhoneActivityModule module;

	public BindPhoneActivityModule_ProvideContextFactory(BindPhoneActivityModule module) {
		// Checked only when Java assertions are enabled; otherwise a null module is kept and the
		// first get() throws NullPointerException.
		assert module != null;
		this.module = module;
	}

	@Override
	public Context get() {
		Context provided = module.provideContext();
		// A null result fails here instead of being injected.
		if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return provided;
	}

	public static Factory<Context> create(BindPhoneActivityModule module) {
		return new BindPhoneActivityModule_ProvideContextFactory(module);
	}
}
