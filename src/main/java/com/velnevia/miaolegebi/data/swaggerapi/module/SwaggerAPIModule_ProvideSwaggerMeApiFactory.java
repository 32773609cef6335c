/*
 * Wraps SwaggerAPIModule.provideSwaggerMeApi as a Dagger Factory. get() delegates to the module
 * given to the constructor and refuses a null, and the static create builds the same factory.
 */
package com.velnevia.miaolegebi.data.swaggerapi.module;

import dagger.internal.Factory;

import io.swagger.client.api.MeApi;

/**
 * Calls SwaggerAPIModule.provideSwaggerMeApi on every get(), so each injection gets a new MeApi
 * service.
 */
public final class SwaggerAPIModule_ProvideSwaggerMeApiFactory implements Factory<MeApi> {
  private final SwaggerAPIModule module;

  public SwaggerAPIModule_ProvideSwaggerMeApiFactory(SwaggerAPIModule module) {
    // Active only when assertions are enabled; a null module otherwise fails inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public MeApi get() {
    MeApi provided = module.provideSwaggerMeApi();
    // A null MeApi throws a NullPointerException here rather than being handed to the injection
    // site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MeApi> create(SwaggerAPIModule module) {
    return new SwaggerAPIModule_ProvideSwaggerMeApiFactory(module);
  }
}
