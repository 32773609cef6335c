/*
 * Wraps SwaggerAPIModule.provideSwaggerFileAPI as a Dagger Factory. The stored module is called on
 * every get(), a null result is refused, and the static create is shorthand for the constructor.
 */
package com.velnevia.miaolegebi.data.swaggerapi.module;

import dagger.internal.Factory;

import io.swagger.client.api.FileApi;

/**
 * Calls SwaggerAPIModule.provideSwaggerFileAPI on every get(), so each injection gets a new FileApi
 * service.
 */
public final class SwaggerAPIModule_ProvideSwaggerFileAPIFactory implements Factory<FileApi> {
  private final SwaggerAPIModule module;

  public SwaggerAPIModule_ProvideSwaggerFileAPIFactory(SwaggerAPIModule module) {
    // Checked only with assertions enabled; a null module otherwise fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public FileApi get() {
    FileApi provided = module.provideSwaggerFileAPI();
    // Turns a null FileApi into an immediate NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FileApi> create(SwaggerAPIModule module) {
    return new SwaggerAPIModule_ProvideSwaggerFileAPIFactory(module);
  }
}
