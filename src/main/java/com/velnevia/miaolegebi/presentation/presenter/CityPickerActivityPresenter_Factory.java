/*
 * Dagger factory that builds a CityPickerActivityPresenter on demand. The three providers are
 * captured once at construction, and each get() pulls a fresh value from every provider and passes
 * them to the presenter's constructor in activity, SQLite, map-service order.
 */
package com.velnevia.miaolegebi.presentation.presenter;

import com.velnevia.miaolegebi.data.sqlite.ISqliteOperator;
import com.velnevia.miaolegebi.data.webapi.service.AMapService;
import com.velnevia.miaolegebi.presentation.view.activity.impl.ICityPickerActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityPickerActivityPresenter_Factory implements Factory<CityPickerActivityPresenter> {
  private final Provider<ICityPickerActivity> activityProvider;

  private final Provider<ISqliteOperator> sqliteProvider;

  private final Provider<AMapService> aMapServiceProvider;

  public CityPickerActivityPresenter_Factory(
      Provider<ICityPickerActivity> activityProvider,
      Provider<ISqliteOperator> sqliteProvider,
      Provider<AMapService> aMapServiceProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails only when get() calls it.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert sqliteProvider != null;
    this.sqliteProvider = sqliteProvider;
    assert aMapServiceProvider != null;
    this.aMapServiceProvider = aMapServiceProvider;
  }

  @Override
  public CityPickerActivityPresenter get() {
    return new CityPickerActivityPresenter(activityProvider.get(), sqliteProvider.get(), aMapServiceProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor but returns the instance as the
   * Factory interface.
   */
  public static Factory<CityPickerActivityPresenter> create(Provider<ICityPickerActivity> activityProvider, Provider<ISqliteOperator> sqliteProvider, Provider<AMapService> aMapServiceProvider) {
    return new CityPickerActivityPresenter_Factory(activityProvider, sqliteProvider, aMapServiceProvider);
  }
}
