/*
 * Wraps SwaggerAPIModule.provideSwaggerRoomAPI as a Dagger Factory. The constructor stores the
 * module, get() delegates to it and refuses a null service, and the static create is shorthand for
 * the constructor.
 */
package com.velnevia.miaolegebi.data.swaggerapi.module;

import dagger.internal.Factory;

import io.swagger.client.api.RoomApi;

/**
 * Calls SwaggerAPIModule.provideSwaggerRoomAPI on every get(), so each injection gets a new RoomApi
 * service.
 */
public final class SwaggerAPIModule_ProvideSwaggerRoomAPIFactory implements Factory<RoomApi> {
  private final SwaggerAPIModule module;

  public SwaggerAPIModule_ProvideSwaggerRoomAPIFactory(SwaggerAPIModule module) {
    // Checked only with assertions enabled; a null module otherwise fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RoomApi get() {
    RoomApi provided = module.provideSwaggerRoomAPI();
    // Turns a null RoomApi into an immediate NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RoomApi> create(SwaggerAPIModule module) {
    return new SwaggerAPIModule_ProvideSwaggerRoomAPIFactory(module);
  }
}
