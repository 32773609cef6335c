/*
 * Builds the object graph behind the house repository. The Builder gathers module instances,
 * insists on a HouseRepositoryModule and fills every other unset module with a new default, then
 * passes itself to the private constructor, which runs initialize once. initialize chains provider
 * factories so each receives the providers it needs: the HTTP client feeds the Retrofit builder,
 * then the service, then the API warehouse; the context feeds the preference operator; five
 * Swagger API providers feed SwaggerAPI. All of these, plus the data mapper and SQLite operator,
 * feed the repository provider that getRentRepository queries on each call.
 */
package com.velnevia.miaolegebi.domain.component;

import android.content.Context;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule;
import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule_ProvidePreferenceOperatorFactory;
import com.velnevia.miaolegebi.data.sqlite.ISqliteOperator;
import com.velnevia.miaolegebi.data.sqlite.module.SqliteOperatorModule;
import com.velnevia.miaolegebi.data.sqlite.module.SqliteOperatorModule_ProvideOperatorFactory;
import com.velnevia.miaolegebi.data.swaggerapi.SwaggerAPI;
import com.velnevia.miaolegebi.data.swaggerapi.SwaggerAPI_Factory;
import com.velnevia.miaolegebi.data.swaggerapi.module.SwaggerAPIModule;
import com.velnevia.miaolegebi.data.swaggerapi.module.SwaggerAPIModule_ProvideSwaggerCommentsAPIFactory;
import com.velnevia.miaolegebi.data.swaggerapi.module.SwaggerAPIModule_ProvideSwaggerFileAPIFactory;
import com.velnevia.miaolegebi.data.swaggerapi.module.SwaggerAPIModule_ProvideSwaggerMeApiFactory;
import com.velnevia.miaolegebi.data.swaggerapi.module.SwaggerAPIModule_ProvideSwaggerRoomAPIFactory;
import com.velnevia.miaolegebi.data.swaggerapi.module.SwaggerAPIModule_ProvideSwaggerUserAPIFactory;
import com.velnevia.miaolegebi.data.webapi.IMiaolgbAPI;
import com.velnevia.miaolegebi.data.webapi.module.MiaolgbAPIModule;
import com.velnevia.miaolegebi.data.webapi.module.MiaolgbAPIModule_ProvideApiWarehouseFactory;
import com.velnevia.miaolegebi.data.webapi.module.MiaolgbServiceModule;
import com.velnevia.miaolegebi.data.webapi.module.MiaolgbServiceModule_ProvideMiaolgbServiceFactory;
import com.velnevia.miaolegebi.data.webapi.module.WebServiceModule;
import com.velnevia.miaolegebi.data.webapi.module.WebServiceModule_ProvideHttpClientFactory;
import com.velnevia.miaolegebi.data.webapi.module.WebServiceModule_ProvideRetrofitBuilderFactory;
import com.velnevia.miaolegebi.data.webapi.service.MiaolgbService;
import com.velnevia.miaolegebi.domain.data.mapper.DataMapper;
import com.velnevia.miaolegebi.domain.module.DataMapperModule;
import com.velnevia.miaolegebi.domain.module.DataMapperModule_ProvideDataMapperFactory;
import com.velnevia.miaolegebi.domain.module.HouseRepositoryModule;
import com.velnevia.miaolegebi.domain.module.HouseRepositoryModule_ProvideContextFactory;
import com.velnevia.miaolegebi.domain.module.HouseRepositoryModule_ProvideRepositoryFactory;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;

import io.swagger.client.api.CommentsApi;
import io.swagger.client.api.FileApi;
import io.swagger.client.api.MeApi;
import io.swagger.client.api.RoomApi;
import io.swagger.client.api.UserApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerHouseRepositoryComponent implements HouseRepositoryComponent {
  /**
   * Each provider field is assigned exactly once in initialize and only read afterwards; none is
   * wrapped in a caching provider here, so whether an instance is reused is left to the factory
   * behind it.
   */
  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<MiaolgbService> provideMiaolgbServiceProvider;

  private Provider<IMiaolgbAPI> provideApiWarehouseProvider;

  private Provider<ISqliteOperator> provideOperatorProvider;

  private Provider<Context> provideContextProvider;

  private Provider<IPreferenceOperator> providePreferenceOperatorProvider;

  private Provider<UserApi> provideSwaggerUserAPIProvider;

  private Provider<RoomApi> provideSwaggerRoomAPIProvider;

  private Provider<CommentsApi> provideSwaggerCommentsAPIProvider;

  private Provider<FileApi> provideSwaggerFileAPIProvider;

  private Provider<MeApi> provideSwaggerMeApiProvider;

  /**
   * Combines the five Swagger API providers declared just above into one SwaggerAPI provider.
   */
  private Provider<SwaggerAPI> swaggerAPIProvider;

  private Provider<DataMapper> provideDataMapperProvider;

  private Provider<IHouseRepository> provideRepositoryProvider;

  /**
   * Only Builder.build calls this, and build has already filled every module field, so initialize
   * never sees an unset module; the assert runs only when assertions are enabled.
   */
  private DaggerHouseRepositoryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: a provider must be assigned before it is passed to another factory, otherwise
   * that factory would receive null. For example, provideHttpClientProvider must exist before
   * provideRetrofitBuilderProvider is created, and provideRepositoryProvider comes last because it
   * needs five earlier providers.
   */
  private void initialize(final Builder builder) {

    // Takes no other provider, so its position in the sequence is free.
    this.provideDataMapperProvider =
        DataMapperModule_ProvideDataMapperFactory.create(builder.dataMapperModule);

    this.provideHttpClientProvider =
        WebServiceModule_ProvideHttpClientFactory.create(builder.webServiceModule);

    this.provideRetrofitBuilderProvider =
        WebServiceModule_ProvideRetrofitBuilderFactory.create(
            builder.webServiceModule, provideHttpClientProvider);

    this.provideMiaolgbServiceProvider =
        MiaolgbServiceModule_ProvideMiaolgbServiceFactory.create(
            builder.miaolgbServiceModule, provideRetrofitBuilderProvider);

    this.provideApiWarehouseProvider =
        MiaolgbAPIModule_ProvideApiWarehouseFactory.create(
            builder.miaolgbAPIModule, provideMiaolgbServiceProvider);

    this.provideOperatorProvider =
        SqliteOperatorModule_ProvideOperatorFactory.create(builder.sqliteOperatorModule);

    // The Context comes from the required HouseRepositoryModule, and it must be set before the
    // preference operator provider that consumes it.
    this.provideContextProvider =
        HouseRepositoryModule_ProvideContextFactory.create(builder.houseRepositoryModule);

    this.providePreferenceOperatorProvider =
        PreferenceOperatorModule_ProvidePreferenceOperatorFactory.create(
            builder.preferenceOperatorModule, provideContextProvider);

    this.provideSwaggerUserAPIProvider =
        SwaggerAPIModule_ProvideSwaggerUserAPIFactory.create(builder.swaggerAPIModule);

    this.provideSwaggerRoomAPIProvider =
        SwaggerAPIModule_ProvideSwaggerRoomAPIFactory.create(builder.swaggerAPIModule);

    this.provideSwaggerCommentsAPIProvider =
        SwaggerAPIModule_ProvideSwaggerCommentsAPIFactory.create(builder.swaggerAPIModule);

    this.provideSwaggerFileAPIProvider =
        SwaggerAPIModule_ProvideSwaggerFileAPIFactory.create(builder.swaggerAPIModule);

    this.provideSwaggerMeApiProvider =
        SwaggerAPIModule_ProvideSwaggerMeApiFactory.create(builder.swaggerAPIModule);

    // Arguments follow the factory's parameter order (user, room, comments, file, me); swapping
    // two of them would hand the wrong API to SwaggerAPI.
    this.swaggerAPIProvider =
        SwaggerAPI_Factory.create(
            provideSwaggerUserAPIProvider,
            provideSwaggerRoomAPIProvider,
            provideSwaggerCommentsAPIProvider,
            provideSwaggerFileAPIProvider,
            provideSwaggerMeApiProvider);

    // Receives the same module instance that supplied the Context, together with the data mapper,
    // API warehouse, SQLite operator, preference operator and SwaggerAPI providers.
    this.provideRepositoryProvider =
        HouseRepositoryModule_ProvideRepositoryFactory.create(
            builder.houseRepositoryModule,
            provideDataMapperProvider,
            provideApiWarehouseProvider,
            provideOperatorProvider,
            providePreferenceOperatorProvider,
            swaggerAPIProvider);
  }

  @Override
  public IHouseRepository getRentRepository() {
    // Delegates to the repository provider on every call; whether callers share one repository
    // depends on that factory, since nothing here caches the result.
    return provideRepositoryProvider.get();
  }

  /**
   * Collects the module instances; every setter returns the builder, so calls can be chained
   * before build.
   */
  public static final class Builder {
    private DataMapperModule dataMapperModule;

    private SqliteOperatorModule sqliteOperatorModule;

    private HouseRepositoryModule houseRepositoryModule;

    private PreferenceOperatorModule preferenceOperatorModule;

    private WebServiceModule webServiceModule;

    private MiaolgbServiceModule miaolgbServiceModule;

    private MiaolgbAPIModule miaolgbAPIModule;

    private SwaggerAPIModule swaggerAPIModule;

    private Builder() {}

    /**
     * For example, builder().houseRepositoryModule(m).build() creates the seven other modules with
     * their no-argument constructors. The defaults are stored in this builder's own fields, so a
     * second build on the same builder reuses them.
     */
    public HouseRepositoryComponent build() {
      // Checked before any default is created, because no default is ever made for this module.
      if (houseRepositoryModule == null) {
        throw new IllegalStateException("houseRepositoryModule must be set");
      }
      if (dataMapperModule == null) {
        this.dataMapperModule = new DataMapperModule();
      }
      if (sqliteOperatorModule == null) {
        this.sqliteOperatorModule = new SqliteOperatorModule();
      }
      if (preferenceOperatorModule == null) {
        this.preferenceOperatorModule = new PreferenceOperatorModule();
      }
      if (webServiceModule == null) {
        this.webServiceModule = new WebServiceModule();
      }
      if (miaolgbServiceModule == null) {
        this.miaolgbServiceModule = new MiaolgbServiceModule();
      }
      if (miaolgbAPIModule == null) {
        this.miaolgbAPIModule = new MiaolgbAPIModule();
      }
      if (swaggerAPIModule == null) {
        this.swaggerAPIModule = new SwaggerAPIModule();
      }
      // The new component reads its modules from this builder through initialize.
      return new DaggerHouseRepositoryComponent(this);
    }

    /**
     * Null is rejected at once with the module name as the message, so passing null cannot be used
     * to request a default; a later call replaces an earlier value.
     */
    public Builder houseRepositoryModule(HouseRepositoryModule houseRepositoryModule) {
      if (houseRepositoryModule == null) {
        throw new NullPointerException("houseRepositoryModule");
      }
      this.houseRepositoryModule = houseRepositoryModule;
      return this;
    }

    /**
     * Optional: if never called, build supplies a new DataMapperModule.
     */
    public Builder dataMapperModule(DataMapperModule dataMapperModule) {
      if (dataMapperModule == null) {
        throw new NullPointerException("dataMapperModule");
      }
      this.dataMapperModule = dataMapperModule;
      return this;
    }

    public Builder sqliteOperatorModule(SqliteOperatorModule sqliteOperatorModule) {
      if (sqliteOperatorModule == null) {
        throw new NullPointerException("sqliteOperatorModule");
      }
      this.sqliteOperatorModule = sqliteOperatorModule;
      return this;
    }

    public Builder preferenceOperatorModule(PreferenceOperatorModule preferenceOperatorModule) {
      if (preferenceOperatorModule == null) {
        throw new NullPointerException("preferenceOperatorModule");
      }
      this.preferenceOperatorModule = preferenceOperatorModule;
      return this;
    }

    public Builder webServiceModule(WebServiceModule webServiceModule) {
      if (webServiceModule == null) {
        throw new NullPointerException("webServiceModule");
      }
      this.webServiceModule = webServiceModule;
      return this;
    }

    public Builder miaolgbServiceModule(MiaolgbServiceModule miaolgbServiceModule) {
      if (miaolgbServiceModule == null) {
        throw new NullPointerException("miaolgbServiceModule");
      }
      this.miaolgbServiceModule = miaolgbServiceModule;
      return this;
    }

    public Builder miaolgbAPIModule(MiaolgbAPIModule miaolgbAPIModule) {
      if (miaolgbAPIModule == null) {
        throw new NullPointerException("miaolgbAPIModule");
      }
      this.miaolgbAPIModule = miaolgbAPIModule;
      return this;
    }

    /**
     * Last optional module; like the others, left unset it is defaulted in build rather than
     * rejected.
     */
    public Builder swaggerAPIModule(SwaggerAPIModule swaggerAPIModule) {
      if (swaggerAPIModule == null) {
        throw new NullPointerException("swaggerAPIModule");
      }
      this.swaggerAPIModule = swaggerAPIModule;
      return this;
    }
  }
}
