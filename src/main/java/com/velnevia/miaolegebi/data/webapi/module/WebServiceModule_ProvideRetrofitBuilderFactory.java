/*
 * Adapts WebServiceModule.provideRetrofitBuilder to the Factory interface: each get() takes an
 * OkHttpClient from its provider and passes it to the module. A null builder is rejected with a
 * NullPointerException.
 */
package com.velnevia.miaolegebi.data.webapi.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Calls WebServiceModule.provideRetrofitBuilder on every get(), so each injection gets a new
 * Retrofit.Builder.
 */
public final class WebServiceModule_ProvideRetrofitBuilderFactory
		implements Factory<Retrofit.Builder> {
	private final WebServiceModule module;
	private final Provider<OkHttpClient> clientProvider;

	public WebServiceModule_ProvideRetrofitBuilderFactory(
			WebServiceModule module,
			Provider<OkHttpClient> clientProvider) {
		// Checked only when Java assertions are enabled; a null otherwise fails at the first
		// get().
		assert module != null;
		this.module = module;
		assert clientProvider != null;
		this.clientProvider = clientProvider;
	}

	@Override
	public Retrofit.Builder get() {
		// Asks the client provider again on each call, so with the unscoped client factory each
		// builder carries its own client.
		Retrofit.Builder provided = module.provideRetrofitBuilder(clientProvider.get());
		// Stops a null builder before a service module tries to complete it.
		if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return provided;
	}

	/**
	 * Static entry point that only wraps its arguments.
	 */
	public static Factory<Retrofit.Builder> create(
			WebServiceModule module,
			Provider<OkHttpClient> clientProvider) {
		return new WebServiceModule_ProvideRetrofitBuilderFactory(module, clientProvider);
	}
}
