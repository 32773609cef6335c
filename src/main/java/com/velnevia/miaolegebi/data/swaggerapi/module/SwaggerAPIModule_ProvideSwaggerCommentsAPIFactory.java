/*
 * Wraps SwaggerAPIModule.provideSwaggerCommentsAPI as a Dagger Factory. The constructor keeps the
 * module, get() delegates to it and rejects a null service, and the static create builds the
 * factory from the same module.
 */
package com.velnevia.miaolegebi.data.swaggerapi.module;

import dagger.internal.Factory;

import io.swagger.client.api.CommentsApi;

/**
 * Calls SwaggerAPIModule.provideSwaggerCommentsAPI on every get(), so each injection gets a new
 * CommentsApi service.
 */
public final class SwaggerAPIModule_ProvideSwaggerCommentsAPIFactory
    implements Factory<CommentsApi> {
  private final SwaggerAPIModule module;

  public SwaggerAPIModule_ProvideSwaggerCommentsAPIFactory(SwaggerAPIModule module) {
    // Checked only when assertions are on; otherwise a null module fails later inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public CommentsApi get() {
    CommentsApi provided = module.provideSwaggerCommentsAPI();
    // A null service throws a NullPointerException here instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CommentsApi> create(SwaggerAPIModule module) {
    return new SwaggerAPIModule_ProvideSwaggerCommentsAPIFactory(module);
  }
}
