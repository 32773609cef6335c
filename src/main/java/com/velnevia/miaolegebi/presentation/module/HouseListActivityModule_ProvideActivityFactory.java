/*
 * Dagger factory that supplies the IHouseListActivity by calling
 * HouseListActivityModule.provideActivity() each time get() runs.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.presentation.view.activity.impl.IHouseListActivity;

import dagger.internal.Factory;

/**
 * Hands out the view given to HouseListActivityModule's constructor.
 */
public final class HouseListActivityModule_ProvideActivityFactory
		implements Factory<IHouseListActivity> {
	private final HouseListActivityModule module;

	public HouseListActivityModule_ProvideActivityFactory(HouseListActivityModule module) {
		// Only enforced with Java assertions enabled; otherwise a null module is kept and the
		// first get() throws NullPointerException.
		assert module != null;
		this.module = module;
	}

	@Override
	public IHouseListActivity get() {
		IHouseListActivity provided = module.provideActivity();
		// Rejects a null view so injection fails at once, not later at first use.
		if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return provided;
	}

	public static Factory<IHouseListActivity> create(HouseListActivityModule module) {
		return new HouseListActivityModule_ProvideActivityFactory(module);
	}
}
