/*
 * Factory that supplies the house detail presenter. It holds the module and a house repository
 * provider. Each get() fetches the repository, lets the module build the presenter and throws if
 * the result is null. The static create method is the shorthand constructor.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseDetailActivityPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseDetailActivityModule_ProvidePresenterFactory
		implements Factory<IHouseDetailActivityPresenter> {
	private final HouseDetailActivityModule module;
	private final Provider<IHouseRepository> houseRepositoryProvider;

	public HouseDetailActivityModule_ProvidePresenterFactory(
			HouseDetailActivityModule module,
			Provider<IHouseRepository> houseRepositoryProvider) {
		// Checked only when assertions are enabled; otherwise a null module or provider only shows
		// up as an exception in get().
		assert module != null;
		this.module = module;
		assert houseRepositoryProvider != null;
		this.houseRepositoryProvider = houseRepositoryProvider;
	}

	@Override
	public IHouseDetailActivityPresenter get() {
		// The repository is requested anew on each call, so one is obtained for each presenter
		// built.
		IHouseDetailActivityPresenter provided = module
				.providePresenter(houseRepositoryProvider.get());
		// Non-@Nullable provider methods must not return null, so a null result raises
		// NullPointerException here.
		if (provided == null) {
			throw new NullPointerException(
					"Cannot return null from a non-@Nullable @Provides method");
		}
		return provided;
	}

	public static Factory<IHouseDetailActivityPresenter> create(
			HouseDetailActivityModule module,
			Provider<IHouseRepository> houseRepositoryProvider) {
		return new HouseDetailActivityModule_ProvidePresenterFactory(module,
				houseRepositoryProvider);
	}
}
