/*
 * Factory that supplies the house list presenter. It holds the module and providers for the view,
 * house repository and preference operator. Each get() resolves them in that order, delegates to
 * the module's providePresenter and throws on a null result. The static create method builds the
 * factory from the same inputs.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseListActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IHouseListActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseListActivityModule_ProvidePresenterFactory
		implements Factory<IHouseListActivityPresenter> {
	private final HouseListActivityModule module;
	private final Provider<IHouseListActivity> activityProvider;
	private final Provider<IHouseRepository> houseRepositoryProvider;
	private final Provider<IPreferenceOperator> operatorProvider;

	public HouseListActivityModule_ProvidePresenterFactory(
			HouseListActivityModule module,
			Provider<IHouseListActivity> activityProvider,
			Provider<IHouseRepository> houseRepositoryProvider,
			Provider<IPreferenceOperator> operatorProvider) {
		// Effective only with assertions enabled; otherwise a null module or provider is stored
		// and fails on the first get().
		assert module != null;
		this.module = module;
		assert activityProvider != null;
		this.activityProvider = activityProvider;
		assert houseRepositoryProvider != null;
		this.houseRepositoryProvider = houseRepositoryProvider;
		assert operatorProvider != null;
		this.operatorProvider = operatorProvider;
	}

	@Override
	public IHouseListActivityPresenter get() {
		// Dependencies are fetched on every call, so sharing between presenters depends on the
		// upstream providers' scope. The argument order must match providePresenter: view,
		// repository, operator.
		IHouseListActivityPresenter provided = module.providePresenter(
				activityProvider.get(), houseRepositoryProvider.get(),
				operatorProvider.get());
		// Non-@Nullable provider methods must not return null, so null becomes an immediate
		// NullPointerException.
		if (provided == null) {
			throw new NullPointerException(
					"Cannot return null from a non-@Nullable @Provides method");
		}
		return provided;
	}

	/**
	 * Static shorthand that passes its arguments unchanged to the constructor.
	 */
	public static Factory<IHouseListActivityPresenter> create(
			HouseListActivityModule module,
			Provider<IHouseListActivity> activityProvider,
			Provider<IHouseRepository> houseRepositoryProvider,
			Provider<IPreferenceOperator> operatorProvider) {
		return new HouseListActivityModule_ProvidePresenterFactory(module,
				activityProvider, houseRepositoryProvider, operatorProvider);
	}
}
