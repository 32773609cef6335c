/*
 * Dagger factory that supplies the IHouseFilterActivity by calling
 * HouseFilterActivityModule.provideActivity() on each get(), keeping no copy between calls.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.presentation.view.activity.impl.IHouseFilterActivity;

import dagger.internal.Factory;

/**
 * Hands out the view given to HouseFilterActivityModule's constructor.
 */
public final class HouseFilterActivityModule_ProvideActivityFactory
		implements Factory<IHouseFilterActivity> {
	private final HouseFilterActivityModule module;

	public HouseFilterActivityModule_ProvideActivityFactory(HouseFilterActivityModule module) {
		// Enforced only when Java assertions are on; otherwise a null module is stored and the
		// first get() throws NullPointerException.
		assert module != null;
		this.module = module;
	}

	@Override
	public IHouseFilterActivity get() {
		IHouseFilterActivity provided = module.provideActivity();
		// A null view stops injection here rather than being passed on.
		if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return provided;
	}

	public static Factory<IHouseFilterActivity> create(HouseFilterActivityModule module) {
		return new HouseFilterActivityModule_ProvideActivityFactory(module);
	}
}
