/*
 * Dagger factory that supplies the ICityPickerActivity by calling
 * CityPickerActivityModule.provideActivity() on each get(), without caching.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.presentation.view.activity.impl.ICityPickerActivity;

import dagger.internal.Factory;

/**
 * Hands out the view given to CityPickerActivityModule's constructor.
 */
public final class CityPickerActivityModule_ProvideActivityFactory
		implements Factory<ICityPickerActivity> {
	private final CityPickerActivityModule module;

	public CityPickerActivityModule_ProvideActivityFactory(CityPickerActivityModule module) {
		// Runs only with Java assertions enabled; otherwise a null module is stored and the first
		// get() throws NullPointerException.
		assert module != null;
		this.module = module;
	}

	@Override
	public ICityPickerActivity get() {
		ICityPickerActivity provided = module.provideActivity();
		// Null is refused here, so injection fails at once instead of leaving a null view.
		if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return provided;
	}

	public static Factory<ICityPickerActivity> create(CityPickerActivityModule module) {
		return new CityPickerActivityModule_ProvideActivityFactory(module);
	}
}
