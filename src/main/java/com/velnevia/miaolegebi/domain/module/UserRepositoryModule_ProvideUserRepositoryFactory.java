/*
 * Produces an IUserRepository each time get is called by fetching one value from each of six
 * providers and handing them to UserRepositoryModule.provideUserRepository. The constructor, also
 * reachable through the static create method, only stores the module and providers, so no
 * dependency is resolved until get runs. It follows the same shape as the house repository factory
 * but adds a provider for the Weixin API.
 */
package com.velnevia.miaolegebi.domain.module;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.sqlite.ISqliteOperator;
import com.velnevia.miaolegebi.data.swaggerapi.SwaggerAPI;
import com.velnevia.miaolegebi.data.webapi.IMiaolgbAPI;
import com.velnevia.miaolegebi.data.webapi.IWeixinAPI;
import com.velnevia.miaolegebi.domain.data.mapper.DataMapper;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryModule_ProvideUserRepositoryFactory
    implements Factory<IUserRepository> {
  private final UserRepositoryModule module;

  private final Provider<DataMapper> dataMapperProvider;

  private final Provider<IWeixinAPI> weixinAPIProvider;

  private final Provider<IMiaolgbAPI> miaoApiProvider;

  private final Provider<ISqliteOperator> sqliteOperatorProvider;

  private final Provider<IPreferenceOperator> preferenceOperatorProvider;

  private final Provider<SwaggerAPI> swaggerUserAPIProvider;

  public UserRepositoryModule_ProvideUserRepositoryFactory(
      UserRepositoryModule module,
      Provider<DataMapper> dataMapperProvider,
      Provider<IWeixinAPI> weixinAPIProvider,
      Provider<IMiaolgbAPI> miaoApiProvider,
      Provider<ISqliteOperator> sqliteOperatorProvider,
      Provider<IPreferenceOperator> preferenceOperatorProvider,
      Provider<SwaggerAPI> swaggerUserAPIProvider) {
    // These asserts are evaluated only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert dataMapperProvider != null;
    this.dataMapperProvider = dataMapperProvider;
    assert weixinAPIProvider != null;
    this.weixinAPIProvider = weixinAPIProvider;
    assert miaoApiProvider != null;
    this.miaoApiProvider = miaoApiProvider;
    assert sqliteOperatorProvider != null;
    this.sqliteOperatorProvider = sqliteOperatorProvider;
    assert preferenceOperatorProvider != null;
    this.preferenceOperatorProvider = preferenceOperatorProvider;
    assert swaggerUserAPIProvider != null;
    this.swaggerUserAPIProvider = swaggerUserAPIProvider;
  }

  @Override
  public IUserRepository get() {
    // Provider calls run left to right as arguments: mapper, Weixin API, Miaolgb API, SQLite,
    // preferences, then Swagger; since the module method uses new, two get calls return two
    // distinct repositories.
    IUserRepository provided =
        module.provideUserRepository(
            dataMapperProvider.get(),
            weixinAPIProvider.get(),
            miaoApiProvider.get(),
            sqliteOperatorProvider.get(),
            preferenceOperatorProvider.get(),
            swaggerUserAPIProvider.get());
    // Not reached with the shown module method, which always constructs an object; it enforces the
    // rule that a non-@Nullable provides method must not yield null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point equivalent to calling the constructor, returned under the Factory interface
   * type.
   */
  public static Factory<IUserRepository> create(
      UserRepositoryModule module,
      Provider<DataMapper> dataMapperProvider,
      Provider<IWeixinAPI> weixinAPIProvider,
      Provider<IMiaolgbAPI> miaoApiProvider,
      Provider<ISqliteOperator> sqliteOperatorProvider,
      Provider<IPreferenceOperator> preferenceOperatorProvider,
      Provider<SwaggerAPI> swaggerUserAPIProvider) {
    return new UserRepositoryModule_ProvideUserRepositoryFactory(
        module,
        dataMapperProvider,
        weixinAPIProvider,
        miaoApiProvider,
        sqliteOperatorProvider,
        preferenceOperatorProvider,
        swaggerUserAPIProvider);
  }
}
