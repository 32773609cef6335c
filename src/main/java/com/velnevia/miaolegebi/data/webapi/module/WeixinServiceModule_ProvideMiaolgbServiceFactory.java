/*
 * Supplies the WeixinService for injection: each get() first takes a Retrofit.Builder from the
 * provider and then passes it to the module's provideMiaolgbService. A null service is refused
 * with a NullPointerException instead of being handed on. The constructor and create build the
 * same factory from a module and a builder provider.
 */
package com.velnevia.miaolegebi.data.webapi.module;

import com.velnevia.miaolegebi.data.webapi.service.WeixinService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Calls WeixinServiceModule.provideMiaolgbService on every get(), so each injection gets a new
 * WeixinService built on the given Retrofit.Builder.
 */
public final class WeixinServiceModule_ProvideMiaolgbServiceFactory
		implements Factory<WeixinService> {
	private final WeixinServiceModule module;
	private final Provider<Retrofit.Builder> builderProvider;

	public WeixinServiceModule_ProvideMiaolgbServiceFactory(
			WeixinServiceModule module,
			Provider<Retrofit.Builder> builderProvider) {
		assert module != null;
		this.module = module;
		assert builderProvider != null;
		this.builderProvider = builderProvider;
	}

	@Override
	public WeixinService get() {
		// The builder is asked for on every call, not cached, so each service is built on whatever
		// Builder the provider returns at that moment.
		WeixinService provided = module.provideMiaolgbService(builderProvider.get());
		if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return provided;
	}

	public static Factory<WeixinService> create(
			WeixinServiceModule module,
			Provider<Retrofit.Builder> builderProvider) {
		return new WeixinServiceModule_ProvideMiaolgbServiceFactory(module, builderProvider);
	}
}
