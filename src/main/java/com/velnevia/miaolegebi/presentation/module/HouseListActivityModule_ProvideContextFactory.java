/*
 * Dagger factory that calls HouseListActivityModule.provideContext() on every get(), keeping
 * nothing between calls.
 */
package com.velnevia.miaolegebi.presentation.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Hands out the Context that HouseListActivityModule holds, read again on every get().
 */
public final class HouseListActivityModule_ProvideContextFactory implements Factory<Context> {
	private final HouseListActivityModule module;

	public HouseListActivityModule_ProvideContextFactory(HouseListActivityModule module) {
		// Checked only with Java assertions on; a null module otherwise is stored and the first
		// get() throws NullPointerException.
		assert module != null;
		this.module = module;
	}

	@Override
	public Context get() {
		Context provided = module.provideContext();
		// A null Context aborts injection here instead of being handed on.
		if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return provided;
	}

	public static Factory<Context> create(HouseListActivityModule module) {
		return new HouseListActivityModule_ProvideContextFactory(module);
	}
}
