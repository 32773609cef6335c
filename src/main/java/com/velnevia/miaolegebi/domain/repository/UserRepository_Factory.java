/*
 * Builds UserRepository instances for Dagger from six injected providers. The constructor and the
 * static create method only store the providers, and nothing is resolved until get is called. Each
 * get call asks every provider for a value and passes the results to the UserRepository
 * constructor. Whether instances or their dependencies are shared therefore depends on the
 * providers, not on this class.
 */
package com.velnevia.miaolegebi.domain.repository;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.sqlite.ISqliteOperator;
import com.velnevia.miaolegebi.data.swaggerapi.SwaggerAPI;
import com.velnevia.miaolegebi.data.webapi.IMiaolgbAPI;
import com.velnevia.miaolegebi.data.webapi.IWeixinAPI;
import com.velnevia.miaolegebi.domain.data.mapper.DataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<DataMapper> dataMapperProvider;

  private final Provider<IWeixinAPI> weixinAPIProvider;

  private final Provider<IMiaolgbAPI> miaoApiProvider;

  private final Provider<ISqliteOperator> operatorProvider;

  private final Provider<IPreferenceOperator> preferenceOperatorProvider;

  private final Provider<SwaggerAPI> swaggerAPIProvider;

  /**
   * The assert checks run only when Java assertions are enabled; otherwise a null provider is
   * stored and get later throws a NullPointerException.
   */
  public UserRepository_Factory(
      Provider<DataMapper> dataMapperProvider,
      Provider<IWeixinAPI> weixinAPIProvider,
      Provider<IMiaolgbAPI> miaoApiProvider,
      Provider<ISqliteOperator> operatorProvider,
      Provider<IPreferenceOperator> preferenceOperatorProvider,
      Provider<SwaggerAPI> swaggerAPIProvider) {
    assert dataMapperProvider != null;
    this.dataMapperProvider = dataMapperProvider;
    assert weixinAPIProvider != null;
    this.weixinAPIProvider = weixinAPIProvider;
    assert miaoApiProvider != null;
    this.miaoApiProvider = miaoApiProvider;
    assert operatorProvider != null;
    this.operatorProvider = operatorProvider;
    assert preferenceOperatorProvider != null;
    this.preferenceOperatorProvider = preferenceOperatorProvider;
    assert swaggerAPIProvider != null;
    this.swaggerAPIProvider = swaggerAPIProvider;
  }

  @Override
  public UserRepository get() {
    // Arguments reach the constructor in the order the providers were passed to create. Adding a
    // dependency means changing the fields, both signatures and this call together.
    return new UserRepository(
        dataMapperProvider.get(),
        weixinAPIProvider.get(),
        miaoApiProvider.get(),
        operatorProvider.get(),
        preferenceOperatorProvider.get(),
        swaggerAPIProvider.get());
  }

  public static Factory<UserRepository> create(
      Provider<DataMapper> dataMapperProvider,
      Provider<IWeixinAPI> weixinAPIProvider,
      Provider<IMiaolgbAPI> miaoApiProvider,
      Provider<ISqliteOperator> operatorProvider,
      Provider<IPreferenceOperator> preferenceOperatorProvider,
      Provider<SwaggerAPI> swaggerAPIProvider) {
    return new UserRepository_Factory(
        dataMapperProvider,
        weixinAPIProvider,
        miaoApiProvider,
        operatorProvider,
        preferenceOperatorProvider,
        swaggerAPIProvider);
  }
}
