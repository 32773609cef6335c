/*
 * Supplies SwaggerAPI instances to Dagger. The factory holds one Provider per client interface. On
 * each get it pulls an instance from every provider and passes them to the SwaggerAPI constructor
 * in its parameter order.
 */
package com.velnevia.miaolegebi.data.swaggerapi;

import dagger.internal.Factory;

import io.swagger.client.api.CommentsApi;
import io.swagger.client.api.FileApi;
import io.swagger.client.api.MeApi;
import io.swagger.client.api.RoomApi;
import io.swagger.client.api.UserApi;

import javax.inject.Provider;

public final class SwaggerAPI_Factory implements Factory<SwaggerAPI> {
  private final Provider<UserApi> userApiProvider;

  private final Provider<RoomApi> roomApiProvider;

  private final Provider<CommentsApi> commentsApiProvider;

  private final Provider<FileApi> fileApiProvider;

  private final Provider<MeApi> meApiProvider;

  public SwaggerAPI_Factory(
      Provider<UserApi> userApiProvider,
      Provider<RoomApi> roomApiProvider,
      Provider<CommentsApi> commentsApiProvider,
      Provider<FileApi> fileApiProvider,
      Provider<MeApi> meApiProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // accepted here, and the failure shows up as a NullPointerException on the first get.
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert roomApiProvider != null;
    this.roomApiProvider = roomApiProvider;
    assert commentsApiProvider != null;
    this.commentsApiProvider = commentsApiProvider;
    assert fileApiProvider != null;
    this.fileApiProvider = fileApiProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  /**
   * Each call builds a new SwaggerAPI. Whether the five clients are shared across calls depends on
   * each provider's own scoping.
   */
  @Override
  public SwaggerAPI get() {
    return new SwaggerAPI(
        userApiProvider.get(),
        roomApiProvider.get(),
        commentsApiProvider.get(),
        fileApiProvider.get(),
        meApiProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and returns the result as the Factory
   * interface type.
   */
  public static Factory<SwaggerAPI> create(
      Provider<UserApi> userApiProvider,
      Provider<RoomApi> roomApiProvider,
      Provider<CommentsApi> commentsApiProvider,
      Provider<FileApi> fileApiProvider,
      Provider<MeApi> meApiProvider) {
    return new SwaggerAPI_Factory(userApiProvider, roomApiProvider, commentsApiProvider, fileApiProvider, meApiProvider);
  }
}
