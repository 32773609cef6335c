/*
 * Factory that supplies the house filter presenter. It keeps the module and five upstream
 * providers, one for each providePresenter parameter. Each get() resolves the context, view, house
 * repository, user repository and mapper in that order, builds the presenter through the module
 * and rejects a null result. The static create method offers the same construction without the
 * constructor.
 */
package com.velnevia.miaolegebi.presentation.module;

import android.content.Context;

import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.model.mapper.DataMapper;
import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseFilterActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IHouseFilterActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseFilterActivityModule_ProvidePresenterFactory
		implements Factory<IHouseFilterActivityPresenter> {
	private final HouseFilterActivityModule module;
	private final Provider<Context> contextProvider;
	private final Provider<IHouseFilterActivity> activityProvider;
	private final Provider<IHouseRepository> houseRepositoryProvider;
	private final Provider<IUserRepository> userRepositoryProvider;
	private final Provider<DataMapper> mapperProvider;

	public HouseFilterActivityModule_ProvidePresenterFactory(
			HouseFilterActivityModule module,
			Provider<Context> contextProvider,
			Provider<IHouseFilterActivity> activityProvider,
			Provider<IHouseRepository> houseRepositoryProvider,
			Provider<IUserRepository> userRepositoryProvider,
			Provider<DataMapper> mapperProvider) {
		// These asserts are active only with JVM assertions enabled; without them a null input is
		// stored silently and throws later from get().
		assert module != null;
		this.module = module;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert activityProvider != null;
		this.activityProvider = activityProvider;
		assert houseRepositoryProvider != null;
		this.houseRepositoryProvider = houseRepositoryProvider;
		assert userRepositoryProvider != null;
		this.userRepositoryProvider = userRepositoryProvider;
		assert mapperProvider != null;
		this.mapperProvider = mapperProvider;
	}

	@Override
	public IHouseFilterActivityPresenter get() {
		// All five dependencies are pulled on every call, so a new DataMapper is obtained each
		// time if its provider is unscoped, as DataMapperModule's method is. Their order must
		// match providePresenter's parameters, because the method takes them by position.
		IHouseFilterActivityPresenter provided = module.providePresenter(
				contextProvider.get(), activityProvider.get(),
				houseRepositoryProvider.get(), userRepositoryProvider.get(),
				mapperProvider.get());
		// A @Provides method without @Nullable may not produce null, so this fails fast instead of
		// injecting null.
		if (provided == null) {
			throw new NullPointerException(
					"Cannot return null from a non-@Nullable @Provides method");
		}
		return provided;
	}

	/**
	 * Takes exactly the constructor's inputs in the same order and simply delegates to it.
	 */
	public static Factory<IHouseFilterActivityPresenter> create(
			HouseFilterActivityModule module,
			Provider<Context> contextProvider,
			Provider<IHouseFilterActivity> activityProvider,
			Provider<IHouseRepository> houseRepositoryProvider,
			Provider<IUserRepository> userRepositoryProvider,
			Provider<DataMapper> mapperProvider) {
		return new HouseFilterActivityModule_ProvidePresenterFactory(module,
				contextProvider, activityProvider, houseRepositoryProvider,
				userRepositoryProvider, mapperProvider);
	}
}
