/*
 * Factory that supplies the city picker presenter. It keeps the module and providers for the view,
 * the SQLite operator and the AMap service. Each get() resolves all three in parameter order,
 * hands them to the module's providePresenter and refuses a null result. The static create method
 * is the shorthand for building the factory.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.data.sqlite.ISqliteOperator;
import com.velnevia.miaolegebi.data.webapi.service.AMapService;
import com.velnevia.miaolegebi.presentation.presenter.impl.ICityPickerActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.ICityPickerActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityPickerActivityModule_ProvidePresenterFactory
		implements Factory<ICityPickerActivityPresenter> {
	private final CityPickerActivityModule module;
	private final Provider<ICityPickerActivity> activityProvider;
	private final Provider<ISqliteOperator> sqliteProvider;
	private final Provider<AMapService> aMapServiceProvider;

	public CityPickerActivityModule_ProvidePresenterFactory(
			CityPickerActivityModule module,
			Provider<ICityPickerActivity> activityProvider,
			Provider<ISqliteOperator> sqliteProvider,
			Provider<AMapService> aMapServiceProvider) {
		// These asserts run only with JVM assertions enabled, so without them a null provider is
		// accepted here and fails on first use in get().
		assert module != null;
		this.module = module;
		assert activityProvider != null;
		this.activityProvider = activityProvider;
		assert sqliteProvider != null;
		this.sqliteProvider = sqliteProvider;
		assert aMapServiceProvider != null;
		this.aMapServiceProvider = aMapServiceProvider;
	}

	@Override
	public ICityPickerActivityPresenter get() {
		// Arguments must stay in the order of providePresenter's parameters (view, SQLite
		// operator, AMap service), because the method takes them by position.
		ICityPickerActivityPresenter provided = module.providePresenter(
				activityProvider.get(), sqliteProvider.get(),
				aMapServiceProvider.get());
		// A null from a non-@Nullable provider method is treated as an error and raised
		// immediately.
		if (provided == null) {
			throw new NullPointerException(
					"Cannot return null from a non-@Nullable @Provides method");
		}
		return provided;
	}

	public static Factory<ICityPickerActivityPresenter> create(
			CityPickerActivityModule module,
			Provider<ICityPickerActivity> activityProvider,
			Provider<ISqliteOperator> sqliteProvider,
			Provider<AMapService> aMapServiceProvider) {
		return new CityPickerActivityModule_ProvidePresenterFactory(module,
				activityProvider, sqliteProvider, aMapServiceProvider);
	}
}
