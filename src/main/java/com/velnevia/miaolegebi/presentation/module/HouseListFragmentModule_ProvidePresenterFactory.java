/*
 * Factory that supplies the house list fragment's presenter. It keeps the module and providers for
 * the fragment view, house repository and preference operator. Each get() resolves them in that
 * order, passes them to the module's providePresenter and rejects a null result. The static create
 * method mirrors the constructor.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseListFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.fragment.impl.IHouseListFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseListFragmentModule_ProvidePresenterFactory
		implements Factory<IHouseListFragmentPresenter> {
	private final HouseListFragmentModule module;
	private final Provider<IHouseListFragment> fragmentProvider;
	private final Provider<IHouseRepository> houseRepositoryProvider;
	private final Provider<IPreferenceOperator> operatorProvider;

	public HouseListFragmentModule_ProvidePresenterFactory(
			HouseListFragmentModule module,
			Provider<IHouseListFragment> fragmentProvider,
			Provider<IHouseRepository> houseRepositoryProvider,
			Provider<IPreferenceOperator> operatorProvider) {
		// These checks run only under enabled assertions; without them a null input passes and
		// fails later in get().
		assert module != null;
		this.module = module;
		assert fragmentProvider != null;
		this.fragmentProvider = fragmentProvider;
		assert houseRepositoryProvider != null;
		this.houseRepositoryProvider = houseRepositoryProvider;
		assert operatorProvider != null;
		this.operatorProvider = operatorProvider;
	}

	@Override
	public IHouseListFragmentPresenter get() {
		// All three dependencies are pulled on every call, in providePresenter's parameter order:
		// fragment, repository, operator.
		IHouseListFragmentPresenter provided = module.providePresenter(
				fragmentProvider.get(), houseRepositoryProvider.get(),
				operatorProvider.get());
		// A @Provides method not marked @Nullable may not return null, so this throws before null
		// can be injected.
		if (provided == null) {
			throw new NullPointerException(
					"Cannot return null from a non-@Nullable @Provides method");
		}
		return provided;
	}

	/**
	 * Static shorthand that forwards its arguments unchanged to the constructor.
	 */
	public static Factory<IHouseListFragmentPresenter> create(
			HouseListFragmentModule module,
			Provider<IHouseListFragment> fragmentProvider,
			Provider<IHouseRepository> houseRepositoryProvider,
			Provider<IPreferenceOperator> operatorProvider) {
		return new HouseListFragmentModule_ProvidePresenterFactory(module,
				fragmentProvider, houseRepositoryProvider, operatorProvider);
	}
}
