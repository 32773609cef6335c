/*
 * Dagger factory that builds a WeixinAPI from a WeixinService provider, making a new WeixinAPI on
 * each get call.
 */
package com.velnevia.miaolegebi.data.webapi;

import com.velnevia.miaolegebi.data.webapi.service.WeixinService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeixinAPI_Factory implements Factory<WeixinAPI> {
  private final Provider<WeixinService> serviceProvider;

  public WeixinAPI_Factory(
      Provider<WeixinService> serviceProvider) {
    // This assert runs only with assertions enabled; otherwise a null provider throws in get.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public WeixinAPI get() {
    return new WeixinAPI(serviceProvider.get());
  }

  public static Factory<WeixinAPI> create(
      Provider<WeixinService> serviceProvider) {
    return new WeixinAPI_Factory(serviceProvider);
  }
}
