/*
 * Adapts WebServiceModule.provideHttpClient to the Factory interface and rejects a null return
 * with a NullPointerException.
 */
package com.velnevia.miaolegebi.data.webapi.module;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

/**
 * Calls WebServiceModule.provideHttpClient on every get(), so each injection gets a new
 * OkHttpClient.
 */
public final class WebServiceModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
	private final WebServiceModule module;

	public WebServiceModule_ProvideHttpClientFactory(WebServiceModule module) {
		// Checked only when Java assertions are enabled.
		assert module != null;
		this.module = module;
	}

	@Override
	public OkHttpClient get() {
		// No caching here, so each get() builds a separate OkHttpClient with its own connection
		// pool.
		OkHttpClient provided = module.provideHttpClient();
		if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return provided;
	}

	/**
	 * Static entry point that only wraps the module.
	 */
	public static Factory<OkHttpClient> create(WebServiceModule module) {
		return new WebServiceModule_ProvideHttpClientFactory(module);
	}
}
