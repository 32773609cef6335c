/*
 * Dagger factory that calls HouseFilterActivityModule.provideContext() on each get() and passes
 * the result through unchanged.
 */
package com.velnevia.miaolegebi.presentation.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Hands out the Context that HouseFilterActivityModule holds, read again on every get().
 */
public final class HouseFilterActivityModule_ProvideContextFactory implements Factory<Context> {
	private final HouseFilterActivityModule module;

	public HouseFilterActivityModule_ProvideContextFactory(HouseFilterActivityModule module) {
		// Checked only with Java assertions enabled; a null module otherwise slips through and the
		// first get() throws NullPointerException.
		assert module != null;
		this.module = module;
	}

	@Override
	public Context get() {
		Context provided = module.provideContext();
		// A null Context is turned into an exception here instead of being injected.
		if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return provided;
	}

	public static Factory<Context> create(HouseFilterActivityModule module) {
		return new HouseFilterActivityModule_ProvideContextFactory(module);
	}
}
