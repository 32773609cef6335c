/*
 * Adapts MiaolgbServiceModule to the Factory interface, pulling a Retrofit.Builder from its
 * provider and passing it to the module to build the service. If the module returns null, get()
 * throws a NullPointerException instead of injecting it.
 */
package com.velnevia.miaolegebi.data.webapi.module;

import com.velnevia.miaolegebi.data.webapi.service.MiaolgbService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Calls MiaolgbServiceModule.provideMiaolgbService on every get(), so each injection gets a new
 * MiaolgbService built on the given Retrofit.Builder.
 */
public final class MiaolgbServiceModule_ProvideMiaolgbServiceFactory
		implements Factory<MiaolgbService> {
	private final MiaolgbServiceModule module;
	private final Provider<Retrofit.Builder> builderProvider;

	public MiaolgbServiceModule_ProvideMiaolgbServiceFactory(
			MiaolgbServiceModule module,
			Provider<Retrofit.Builder> builderProvider) {
		// Checked only when Java assertions are enabled; otherwise a null is stored and fails at
		// the first get().
		assert module != null;
		this.module = module;
		assert builderProvider != null;
		this.builderProvider = builderProvider;
	}

	@Override
	public MiaolgbService get() {
		// The builder comes from the provider on each call; with WebServiceModule's provider it is
		// a new one, so this service's base URL stays its own.
		MiaolgbService provided = module.provideMiaolgbService(builderProvider.get());
		// Stops a null service at the factory instead of failing later in a caller.
		if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return provided;
	}

	/**
	 * Static entry point that only wraps its arguments in a new factory.
	 */
	public static Factory<MiaolgbService> create(
			MiaolgbServiceModule module,
			Provider<Retrofit.Builder> builderProvider) {
		return new MiaolgbServiceModule_ProvideMiaolgbServiceFactory(module, builderProvider);
	}
}
