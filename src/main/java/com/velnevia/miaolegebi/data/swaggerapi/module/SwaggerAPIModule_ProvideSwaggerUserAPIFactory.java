/*
 * Wraps SwaggerAPIModule.provideSwaggerUserAPI as a Dagger Factory. The constructor stores the
 * module, get() delegates to it and refuses a null service, and the static create is shorthand for
 * the constructor.
 */
package com.velnevia.miaolegebi.data.swaggerapi.module;

import dagger.internal.Factory;

import io.swagger.client.api.UserApi;

/**
 * Calls SwaggerAPIModule.provideSwaggerUserAPI on every get(), so each injection gets a new UserApi
 * service.
 */
public final class SwaggerAPIModule_ProvideSwaggerUserAPIFactory implements Factory<UserApi> {
  private final SwaggerAPIModule module;

  public SwaggerAPIModule_ProvideSwaggerUserAPIFactory(SwaggerAPIModule module) {
    // Checked only with assertions enabled; a null module otherwise fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public UserApi get() {
    UserApi provided = module.provideSwaggerUserAPI();
    // Turns a null UserApi into an immediate NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserApi> create(SwaggerAPIModule module) {
    return new SwaggerAPIModule_ProvideSwaggerUserAPIFactory(module);
  }
}
