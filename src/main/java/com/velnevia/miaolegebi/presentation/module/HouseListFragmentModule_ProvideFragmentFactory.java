/*
 * Dagger factory that supplies the IHouseListFragment by calling
 * HouseListFragmentModule.provideFragment() each time get() runs.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.presentation.view.fragment.impl.IHouseListFragment;

import dagger.internal.Factory;

/**
 * Hands out the fragment given to HouseListFragmentModule's constructor.
 */
public final class HouseListFragmentModule_ProvideFragmentFactory
		implements Factory<IHouseListFragment> {
	private final HouseListFragmentModule module;

	public HouseListFragmentModule_ProvideFragmentFactory(HouseListFragmentModule module) {
		// Active only with Java assertions enabled; otherwise a null module is stored and the
		// first get() throws NullPointerException.
		assert module != null;
		this.module = module;
	}

	@Override
	public IHouseListFragment get() {
		IHouseListFragment provided = module.provideFragment();
		// A null fragment is refused here, so the injection target never receives null.
		if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return provided;
	}

	public static Factory<IHouseListFragment> create(HouseListFragmentModule module) {
		return new HouseListFragmentModule_ProvideFragmentFactory(module);
	}
}
