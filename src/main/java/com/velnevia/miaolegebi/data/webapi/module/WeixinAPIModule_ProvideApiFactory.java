/*
 * Supplies an IWeixinAPI to injection: get() takes a WeixinService from the injected provider,
 * hands it to the module's provideApi and returns the answer. A null answer becomes a
 * NullPointerException, so consumers never receive null. The module and provider are fixed at
 * construction, whether through the constructor or create.
 */
package com.velnevia.miaolegebi.data.webapi.module;

import com.velnevia.miaolegebi.data.webapi.IWeixinAPI;
import com.velnevia.miaolegebi.data.webapi.service.WeixinService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls WeixinAPIModule.provideApi on every get(), so each injection gets a new WeixinAPI.
 */
public final class WeixinAPIModule_ProvideApiFactory implements Factory<IWeixinAPI> {
	private final WeixinAPIModule module;
	private final Provider<WeixinService> serviceProvider;

	public WeixinAPIModule_ProvideApiFactory(
			WeixinAPIModule module,
			Provider<WeixinService> serviceProvider) {
		// Asserts run only when assertions are enabled; otherwise a null argument is accepted here
		// and fails with a NullPointerException at the first get().
		assert module != null;
		this.module = module;
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
	}

	@Override
	public IWeixinAPI get() {
		IWeixinAPI provided = module.provideApi(serviceProvider.get());
		if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return provided;
	}

	public static Factory<IWeixinAPI> create(
			WeixinAPIModule module,
			Provider<WeixinService> serviceProvider) {
		return new WeixinAPIModule_ProvideApiFactory(module, serviceProvider);
	}
}
