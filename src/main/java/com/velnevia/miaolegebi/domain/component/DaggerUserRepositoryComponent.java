/*
 * Wires together the dependencies behind UserRepositoryComponent. A Builder collects module
 * instances and fills in defaults for every module except UserRepositoryModule. build() then
 * passes the Builder to the private constructor, which links one Provider per dependency. An
 * OkHttp client provider feeds a single Retrofit builder provider, which feeds both the Weixin and
 * the Miaolgb services and their API wrappers, while five Swagger client APIs are combined into
 * SwaggerAPI. All of these, plus the data mapper, the SQLite operator and a preference operator
 * built from the module's Context, meet in the user repository provider, whose get() answers
 * getUserRepository().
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
import com.velnevia.miaolegebi.data.webapi.IWeixinAPI;
import com.velnevia.miaolegebi.data.webapi.module.MiaolgbAPIModule;
import com.velnevia.miaolegebi.data.webapi.module.MiaolgbAPIModule_ProvideApiWarehouseFactory;
import com.velnevia.miaolegebi.data.webapi.module.MiaolgbServiceModule;
import com.velnevia.miaolegebi.data.webapi.module.MiaolgbServiceModule_ProvideMiaolgbServiceFactory;
import com.velnevia.miaolegebi.data.webapi.module.WebServiceModule;
import com.velnevia.miaolegebi.data.webapi.module.WebServiceModule_ProvideHttpClientFactory;
import com.velnevia.miaolegebi.data.webapi.module.WebServiceModule_ProvideRetrofitBuilderFactory;
import com.velnevia.miaolegebi.data.webapi.module.WeixinAPIModule;
import com.velnevia.miaolegebi.data.webapi.module.WeixinAPIModule_ProvideApiFactory;
import com.velnevia.miaolegebi.data.webapi.module.WeixinServiceModule;
import com.velnevia.miaolegebi.data.webapi.module.WeixinServiceModule_ProvideMiaolgbServiceFactory;
import com.velnevia.miaolegebi.data.webapi.service.MiaolgbService;
import com.velnevia.miaolegebi.data.webapi.service.WeixinService;
import com.velnevia.miaolegebi.domain.data.mapper.DataMapper;
import com.velnevia.miaolegebi.domain.module.DataMapperModule;
import com.velnevia.miaolegebi.domain.module.DataMapperModule_ProvideDataMapperFactory;
import com.velnevia.miaolegebi.domain.module.UserRepositoryModule;
import com.velnevia.miaolegebi.domain.module.UserRepositoryModule_ProvideContextFactory;
import com.velnevia.miaolegebi.domain.module.UserRepositoryModule_ProvideUserRepositoryFactory;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;

import io.swagger.client.api.CommentsApi;
import io.swagger.client.api.FileApi;
import io.swagger.client.api.MeApi;
import io.swagger.client.api.RoomApi;
import io.swagger.client.api.UserApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Every provider field is assigned once in initialize and never reassigned, so the wiring is fixed
 * after construction; no provider is wrapped in a caching layer here, so whether repeated lookups
 * share objects rests on the factories and modules themselves.
 */
public final class DaggerUserRepositoryComponent implements UserRepositoryComponent {
  private Provider<DataMapper> provideDataMapperProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  /**
   * Despite its name this holds the WeixinService produced by WeixinServiceModule; the Miaolgb
   * service lives in provideMiaolgbServiceProvider1.
   */
  private Provider<WeixinService> provideMiaolgbServiceProvider;

  private Provider<IWeixinAPI> provideApiProvider;

  /**
   * The MiaolgbService provider; the trailing 1 only keeps it apart from the field above, whose
   * base name it shares.
   */
  private Provider<MiaolgbService> provideMiaolgbServiceProvider1;

  private Provider<IMiaolgbAPI> provideApiWarehouseProvider;

  private Provider<ISqliteOperator> provideOperatorProvider;

  /**
   * The Context comes from the caller-supplied UserRepositoryModule and is used here only to build
   * the preference operator.
   */
  private Provider<Context> provideContextProvider;

  private Provider<IPreferenceOperator> providePreferenceOperatorProvider;

  private Provider<UserApi> provideSwaggerUserAPIProvider;

  private Provider<RoomApi> provideSwaggerRoomAPIProvider;

  private Provider<CommentsApi> provideSwaggerCommentsAPIProvider;

  private Provider<FileApi> provideSwaggerFileAPIProvider;

  private Provider<MeApi> provideSwaggerMeApiProvider;

  /**
   * Aggregates the five Swagger client API providers above into a single SwaggerAPI dependency for
   * the repository.
   */
  private Provider<SwaggerAPI> swaggerAPIProvider;

  private Provider<IUserRepository> provideUserRepositoryProvider;

  /**
   * Reached only through Builder.build(), which has already replaced every unset module with a
   * default or thrown, so initialize never receives a null module.
   */
  private DaggerUserRepositoryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the current value of earlier provider fields, so the assignments
   * must follow dependency order; moving a line above the one that sets a provider it takes would
   * hand null to that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideDataMapperProvider =
        DataMapperModule_ProvideDataMapperFactory.create(builder.dataMapperModule);

    this.provideHttpClientProvider =
        WebServiceModule_ProvideHttpClientFactory.create(builder.webServiceModule);

    // This one Retrofit builder provider is shared by both the Weixin and the Miaolgb service
    // providers below, and it in turn takes the OkHttp client provider assigned just before it.
    this.provideRetrofitBuilderProvider =
        WebServiceModule_ProvideRetrofitBuilderFactory.create(
            builder.webServiceModule, provideHttpClientProvider);

    this.provideMiaolgbServiceProvider =
        WeixinServiceModule_ProvideMiaolgbServiceFactory.create(
            builder.weixinServiceModule, provideRetrofitBuilderProvider);

    this.provideApiProvider =
        WeixinAPIModule_ProvideApiFactory.create(
            builder.weixinAPIModule, provideMiaolgbServiceProvider);

    this.provideMiaolgbServiceProvider1 =
        MiaolgbServiceModule_ProvideMiaolgbServiceFactory.create(
            builder.miaolgbServiceModule, provideRetrofitBuilderProvider);

    this.provideApiWarehouseProvider =
        MiaolgbAPIModule_ProvideApiWarehouseFactory.create(
            builder.miaolgbAPIModule, provideMiaolgbServiceProvider1);

    this.provideOperatorProvider =
        SqliteOperatorModule_ProvideOperatorFactory.create(builder.sqliteOperatorModule);

    // Context is taken from userRepositoryModule, the one module the Builder cannot default, and
    // feeds the preference operator on the next step.
    this.provideContextProvider =
        UserRepositoryModule_ProvideContextFactory.create(builder.userRepositoryModule);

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

    // SwaggerAPI is built by its own factory rather than by a module method, from the five Swagger
    // providers assigned just above.
    this.swaggerAPIProvider =
        SwaggerAPI_Factory.create(
            provideSwaggerUserAPIProvider,
            provideSwaggerRoomAPIProvider,
            provideSwaggerCommentsAPIProvider,
            provideSwaggerFileAPIProvider,
            provideSwaggerMeApiProvider);

    // Final link: the repository provider takes the mapper, the Weixin API, the Miaolgb API, the
    // SQLite operator, the preference operator and the aggregated Swagger API, so it has to be
    // assigned after all of them.
    this.provideUserRepositoryProvider =
        UserRepositoryModule_ProvideUserRepositoryFactory.create(
            builder.userRepositoryModule,
            provideDataMapperProvider,
            provideApiProvider,
            provideApiWarehouseProvider,
            provideOperatorProvider,
            providePreferenceOperatorProvider,
            swaggerAPIProvider);
  }

  /**
   * Each call delegates to the repository provider's get(); nothing in this class caches the
   * result, so whether callers share one repository depends on the factory and module behind it.
   */
  @Override
  public IUserRepository getUserRepository() {
    return provideUserRepositoryProvider.get();
  }

  /**
   * Collects module instances through fluent setters; each setter rejects null with
   * NullPointerException, and calling the same setter again replaces the earlier value.
   */
  public static final class Builder {
    private UserRepositoryModule userRepositoryModule;

    private DataMapperModule dataMapperModule;

    private SqliteOperatorModule sqliteOperatorModule;

    private PreferenceOperatorModule preferenceOperatorModule;

    private WebServiceModule webServiceModule;

    private MiaolgbServiceModule miaolgbServiceModule;

    private MiaolgbAPIModule miaolgbAPIModule;

    private WeixinServiceModule weixinServiceModule;

    private WeixinAPIModule weixinAPIModule;

    private SwaggerAPIModule swaggerAPIModule;

    private Builder() {}

    /**
     * Unset modules other than userRepositoryModule get new default instances, so callers set only
     * the modules they want to customise. The defaults stay stored in the builder, so a second
     * build() gives a new component built from the same module objects.
     */
    public UserRepositoryComponent build() {
      // Checked first, so a missing required module fails with IllegalStateException before any
      // defaults are created.
      if (userRepositoryModule == null) {
        throw new IllegalStateException("userRepositoryModule must be set");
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
      if (weixinServiceModule == null) {
        this.weixinServiceModule = new WeixinServiceModule();
      }
      if (weixinAPIModule == null) {
        this.weixinAPIModule = new WeixinAPIModule();
      }
      if (swaggerAPIModule == null) {
        this.swaggerAPIModule = new SwaggerAPIModule();
      }
      return new DaggerUserRepositoryComponent(this);
    }

    /**
     * Required before build(); this module supplies both the Context and the repository itself.
     */
    public Builder userRepositoryModule(UserRepositoryModule userRepositoryModule) {
      if (userRepositoryModule == null) {
        throw new NullPointerException("userRepositoryModule");
      }
      this.userRepositoryModule = userRepositoryModule;
      return this;
    }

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

    public Builder weixinServiceModule(WeixinServiceModule weixinServiceModule) {
      if (weixinServiceModule == null) {
        throw new NullPointerException("weixinServiceModule");
      }
      this.weixinServiceModule = weixinServiceModule;
      return this;
    }

    public Builder weixinAPIModule(WeixinAPIModule weixinAPIModule) {
      if (weixinAPIModule == null) {
        throw new NullPointerException("weixinAPIModule");
      }
      this.weixinAPIModule = weixinAPIModule;
      return this;
    }

    /**
     * Like every setter here, it stores the module so build() uses it instead of creating a fresh
     * default.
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
