/*
 * Produces an IHouseRepository on demand by pulling one value from each of five dependency
 * providers and passing them to HouseRepositoryModule.provideRepository. The static create method
 * and the constructor only store the module and providers, and get does the work at lookup time,
 * so no dependency is resolved until get is first called.
 */
package com.velnevia.miaolegebi.domain.module;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.sqlite.ISqliteOperator;
import com.velnevia.miaolegebi.data.swaggerapi.SwaggerAPI;
import com.velnevia.miaolegebi.data.webapi.IMiaolgbAPI;
import com.velnevia.miaolegebi.domain.data.mapper.DataMapper;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseRepositoryModule_ProvideRepositoryFactory
    implements Factory<IHouseRepository> {
  private final HouseRepositoryModule module;

  private final Provider<DataMapper> mapperProvider;

  private final Provider<IMiaolgbAPI> apiProvider;

  private final Provider<ISqliteOperator> operatorProvider;

  private final Provider<IPreferenceOperator> preferenceOperatorProvider;

  private final Provider<SwaggerAPI> swaggerAPIProvider;

  public HouseRepositoryModule_ProvideRepositoryFactory(
      HouseRepositoryModule module,
      Provider<DataMapper> mapperProvider,
      Provider<IMiaolgbAPI> apiProvider,
      Provider<ISqliteOperator> operatorProvider,
      Provider<IPreferenceOperator> preferenceOperatorProvider,
      Provider<SwaggerAPI> swaggerAPIProvider) {
    // These asserts are evaluated only when assertions are enabled at runtime; otherwise the
    // arguments are stored as given.
    assert module != null;
    this.module = module;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert operatorProvider != null;
    this.operatorProvider = operatorProvider;
    assert preferenceOperatorProvider != null;
    this.preferenceOperatorProvider = preferenceOperatorProvider;
    assert swaggerAPIProvider != null;
    this.swaggerAPIProvider = swaggerAPIProvider;
  }

  @Override
  public IHouseRepository get() {
    // Java evaluates the provider calls left to right, so mapper, API, SQLite, preference and
    // Swagger values are fetched in that order, and each get call yields a new repository because
    // provideRepository constructs one.
    IHouseRepository provided =
        module.provideRepository(
            mapperProvider.get(),
            apiProvider.get(),
            operatorProvider.get(),
            preferenceOperatorProvider.get(),
            swaggerAPIProvider.get());
    // provideRepository always returns a new object, so this branch only guards the rule that a
    // non-@Nullable provides method must not yield null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IHouseRepository> create(
      HouseRepositoryModule module,
      Provider<DataMapper> mapperProvider,
      Provider<IMiaolgbAPI> apiProvider,
      Provider<ISqliteOperator> operatorProvider,
      Provider<IPreferenceOperator> preferenceOperatorProvider,
      Provider<SwaggerAPI> swaggerAPIProvider) {
    return new HouseRepositoryModule_ProvideRepositoryFactory(
        module,
        mapperProvider,
        apiProvider,
        operatorProvider,
        preferenceOperatorProvider,
        swaggerAPIProvider);
  }
}
