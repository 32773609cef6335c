/*
 * Dagger factory that calls HouseListFragmentModule.provideContext() on every get() and returns
 * its value unchanged.
 */
package com.velnevia.miaolegebi.presentation.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Hands out the Context that HouseListFragmentModule holds, read again on every get().
 */
public final class HouseListFragmentModule_ProvideContextFactory implements Factory<Context> {
	private final HouseListFragmentModule module;

	public HouseListFragmentModule_ProvideContextFactory(HouseListFragmentModule module) {
		// Enforced only with Java assertions on; otherwise a null module is kept and the first
		// get() throws NullPointerException.
		assert module != null;
		this.module = module;
	}

	@Override
	public Context get() {
		Context provided = module.provideContext();
		// A null Context stops injection here rather than being passed along.
		if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return provided;
	}

	public static Factory<Context> create(HouseListFragmentModule module) {
		return new HouseListFragmentModule_ProvideContextFactory(module);
	}
}
