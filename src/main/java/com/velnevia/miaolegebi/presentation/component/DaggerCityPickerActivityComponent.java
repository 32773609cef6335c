/*
 * Wires CityPickerActivity's dependencies from four modules and no parent component. initialize
 * chains the providers: the HTTP client feeds the Retrofit builder, which feeds the AMapService.
 * The presenter factory then takes the activity, SQLite operator and AMapService providers.
 * inject() gives the presenter provider to the activity's members injector, and getPresenter()
 * reads it directly. Only CityPickerActivityModule must be supplied; Builder.build() creates the
 * other three with their no-argument constructors when they are absent.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.data.sqlite.ISqliteOperator;
import com.velnevia.miaolegebi.data.sqlite.module.SqliteOperatorModule;
import com.velnevia.miaolegebi.data.sqlite.module.SqliteOperatorModule_ProvideOperatorFactory;
import com.velnevia.miaolegebi.data.webapi.module.AMapServiceModule;
import com.velnevia.miaolegebi.data.webapi.module.AMapServiceModule_ProvideAMapServiceFactory;
import com.velnevia.miaolegebi.data.webapi.module.WebServiceModule;
import com.velnevia.miaolegebi.data.webapi.module.WebServiceModule_ProvideHttpClientFactory;
import com.velnevia.miaolegebi.data.webapi.module.WebServiceModule_ProvideRetrofitBuilderFactory;
import com.velnevia.miaolegebi.data.webapi.service.AMapService;
import com.velnevia.miaolegebi.presentation.module.CityPickerActivityModule;
import com.velnevia.miaolegebi.presentation.module.CityPickerActivityModule_ProvideActivityFactory;
import com.velnevia.miaolegebi.presentation.module.CityPickerActivityModule_ProvidePresenterFactory;
import com.velnevia.miaolegebi.presentation.presenter.impl.ICityPickerActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.CityPickerActivity;
import com.velnevia.miaolegebi.presentation.view.activity.impl.CityPickerActivity_MembersInjector;
import com.velnevia.miaolegebi.presentation.view.activity.impl.ICityPickerActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerCityPickerActivityComponent implements CityPickerActivityComponent {
  /**
   * Supplies the activity as ICityPickerActivity from CityPickerActivityModule, so the presenter
   * receives the view through this provider.
   */
  private Provider<ICityPickerActivity> provideActivityProvider;
  private Provider<ISqliteOperator> provideOperatorProvider;
  private Provider<OkHttpClient> provideHttpClientProvider;
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;
  private Provider<AMapService> provideAMapServiceProvider;
  private Provider<ICityPickerActivityPresenter> providePresenterProvider;
  private MembersInjector<CityPickerActivity> cityPickerActivityMembersInjector;

  /**
   * Private: instances come only through Builder.build(), and the assert is checked only when Java
   * assertions are enabled.
   */
  private DaggerCityPickerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order: provideHttpClientProvider before
   * provideRetrofitBuilderProvider, that before provideAMapServiceProvider, and all three of the
   * presenter's inputs before providePresenterProvider. Each factory receives the provider fields
   * as they stand at the moment it is called.
   */
  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        CityPickerActivityModule_ProvideActivityFactory.create(
            builder.cityPickerActivityModule);
    this.provideOperatorProvider =
        SqliteOperatorModule_ProvideOperatorFactory.create(builder.sqliteOperatorModule);
    // Both the HTTP client and the Retrofit builder come from the same WebServiceModule instance.
    this.provideHttpClientProvider =
        WebServiceModule_ProvideHttpClientFactory.create(builder.webServiceModule);
    this.provideRetrofitBuilderProvider =
        WebServiceModule_ProvideRetrofitBuilderFactory.create(
            builder.webServiceModule, provideHttpClientProvider);
    this.provideAMapServiceProvider =
        AMapServiceModule_ProvideAMapServiceFactory.create(
            builder.aMapServiceModule, provideRetrofitBuilderProvider);
    // The module instance is passed along with the three providers, so the presenter comes from
    // CityPickerActivityModule's provide method.
    this.providePresenterProvider =
        CityPickerActivityModule_ProvidePresenterFactory.create(
            builder.cityPickerActivityModule,
            provideActivityProvider,
            provideOperatorProvider,
            provideAMapServiceProvider);
    // A no-op injector stands for the supertype, leaving the presenter provider as the only
    // dependency given to the activity.
    this.cityPickerActivityMembersInjector =
        CityPickerActivity_MembersInjector.create(
            MembersInjectors.<CityPickerActivity>noOp(), providePresenterProvider);
  }

  @Override
  public void inject(CityPickerActivity activity) {
    cityPickerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public ICityPickerActivityPresenter getPresenter() {
    // Returns a presenter through the same provider chain that inject() uses; this class adds no
    // caching around it.
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private CityPickerActivityModule cityPickerActivityModule;
    private WebServiceModule webServiceModule;
    private AMapServiceModule aMapServiceModule;
    private SqliteOperatorModule sqliteOperatorModule;

    private Builder() {}

    /**
     * Throws IllegalStateException only when cityPickerActivityModule is missing. For example,
     * builder().cityPickerActivityModule(m).build() yields a component whose web, AMap and SQLite
     * modules are fresh default instances.
     */
    public CityPickerActivityComponent build() {
      if (cityPickerActivityModule == null) {
        throw new IllegalStateException("cityPickerActivityModule must be set");
      }
      if (webServiceModule == null) {
        this.webServiceModule = new WebServiceModule();
      }
      if (aMapServiceModule == null) {
        this.aMapServiceModule = new AMapServiceModule();
      }
      if (sqliteOperatorModule == null) {
        this.sqliteOperatorModule = new SqliteOperatorModule();
      }
      return new DaggerCityPickerActivityComponent(this);
    }

    /**
     * Each setter throws NullPointerException naming the argument when given null, stores the
     * value (the last call wins) and returns this for chaining.
     */
    public Builder cityPickerActivityModule(CityPickerActivityModule cityPickerActivityModule) {
      if (cityPickerActivityModule == null) {
        throw new NullPointerException("cityPickerActivityModule");
      }
      this.cityPickerActivityModule = cityPickerActivityModule;
      return this;
    }

    public Builder webServiceModule(WebServiceModule webServiceModule) {
      if (webServiceModule == null) {
        throw new NullPointerException("webServiceModule");
      }
      this.webServiceModule = webServiceModule;
      return this;
    }

    public Builder aMapServiceModule(AMapServiceModule aMapServiceModule) {
      if (aMapServiceModule == null) {
        throw new NullPointerException("aMapServiceModule");
      }
      this.aMapServiceModule = aMapServiceModule;
      return this;
    }

    public Builder sqliteOperatorModule(SqliteOperatorModule sqliteOperatorModule) {
      if (sqliteOperatorModule == null) {
        throw new NullPointerException("sqliteOperatorModule");
      }
      this.sqliteOperatorModule = sqliteOperatorModule;
      return this;
    }
  }
}
