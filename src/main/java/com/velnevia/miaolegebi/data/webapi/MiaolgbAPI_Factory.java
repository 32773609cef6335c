/*
 * Dagger factory that builds MiaolgbAPI from a MiaolgbService provider; create wraps a provider,
 * and get constructs a new MiaolgbAPI each time it is called.
 */
package com.velnevia.miaolegebi.data.webapi;

import com.velnevia.miaolegebi.data.webapi.service.MiaolgbService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiaolgbAPI_Factory implements Factory<MiaolgbAPI> {
  private final Provider<MiaolgbService> miaolgbServiceProvider;

  public MiaolgbAPI_Factory(
      Provider<MiaolgbService> miaolgbServiceProvider) {
    // The assert only runs with assertions enabled, so otherwise a null provider fails later in
    // get.
    assert miaolgbServiceProvider != null;
    this.miaolgbServiceProvider = miaolgbServiceProvider;
  }

  @Override
  public MiaolgbAPI get() {
    return new MiaolgbAPI(miaolgbServiceProvider.get());
  }

  public static Factory<MiaolgbAPI> create(
      Provider<MiaolgbService> miaolgbServiceProvider) {
    return new MiaolgbAPI_Factory(miaolgbServiceProvider);
  }
}
