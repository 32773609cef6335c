/*
 * Implements Dagger's Factory for IMiaolgbAPI: every get() pulls a MiaolgbService from its
 * provider and passes it to MiaolgbAPIModule.provideApiWarehouse, so nothing is cached here.
 * create is the static entry point and only calls the constructor.
 */
package com.velnevia.miaolegebi.data.webapi.module;

import com.velnevia.miaolegebi.data.webapi.IMiaolgbAPI;
import com.velnevia.miaolegebi.data.webapi.service.MiaolgbService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiaolgbAPIModule_ProvideApiWarehouseFactory implements Factory<IMiaolgbAPI> {
	private final MiaolgbAPIModule module;
	private final Provider<MiaolgbService> miaolgbServiceProvider;

	public MiaolgbAPIModule_ProvideApiWarehouseFactory(MiaolgbAPIModule module, Provider<MiaolgbService> miaolgbServiceProvider) {
		// These asserts run only when assertions are enabled, so otherwise a null argument is kept
		// and fails later, inside get().
		assert module != null;
		this.module = module;
		assert miaolgbServiceProvider != null;
		this.miaolgbServiceProvider = miaolgbServiceProvider;
	}

	@Override public IMiaolgbAPI get() {
		IMiaolgbAPI provided = module.provideApiWarehouse(miaolgbServiceProvider.get());
		if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return provided;
	}

	public static Factory<IMiaolgbAPI> create(MiaolgbAPIModule module, Provider<MiaolgbService> miaolgbServiceProvider) {
		return new MiaolgbAPIModule_ProvideApiWarehouseFactory(module, miaolgbServiceProvider);
	}
}
