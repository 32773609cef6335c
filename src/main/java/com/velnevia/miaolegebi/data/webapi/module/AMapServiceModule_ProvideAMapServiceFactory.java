/*
 * Adapts AMapServiceModule to the Factory interface, pulling a Retrofit.Builder from its provider
 * and handing it to the module. A null from the module is turned into a NullPointerException here
 * rather than reaching the injection site.
 */
package com.velnevia.miaolegebi.data.webapi.module;

import com.velnevia.miaolegebi.data.webapi.service.AMapService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Calls AMapServiceModule.provideAMapService on every get(), so each injection gets a new
 * AMapService built on the given Retrofit.Builder.
 */
public final class AMapServiceModule_ProvideAMapServiceFactory implements Factory<AMapService> {
	private final AMapServiceModule module;
	private final Provider<Retrofit.Builder> builderProvider;

	public AMapServiceModule_ProvideAMapServiceFactory(
			AMapServiceModule module,
			Provider<Retrofit.Builder> builderProvider) {
		// Checked only when Java assertions are enabled; otherwise a null is stored and fails at
		// the first get().
		assert module != null;
		this.module = module;
		assert builderProvider != null;
		this.builderProvider = builderProvider;
	}

	@Override
	public AMapService get() {
		// Asks the provider for a builder on each call, so the module completes a fresh builder
		// each time.
		AMapService provided = module.provideAMapService(builderProvider.get());
		// Fails at once, so a null never reaches the injected field.
		if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return provided;
	}

	/**
	 * Static entry point that wraps the module and provider without any extra work.
	 */
	public static Factory<AMapService> create(
			AMapServiceModule module,
			Provider<Retrofit.Builder> builderProvider) {
		return new AMapServiceModule_ProvideAMapServiceFactory(module, builderProvider);
	}
}
