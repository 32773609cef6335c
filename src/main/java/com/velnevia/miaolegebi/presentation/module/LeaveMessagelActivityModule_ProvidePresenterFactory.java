/*
 * Factory that supplies the leave-message presenter. It holds the module and providers for the
 * user and house repositories. Each get() pulls both, builds the presenter through the module and
 * throws if the result is null. The static create method is the shorthand constructor.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.ILeaveMessageActivityPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveMessagelActivityModule_ProvidePresenterFactory
		implements Factory<ILeaveMessageActivityPresenter> {
	private final LeaveMessagelActivityModule module;
	private final Provider<IUserRepository> userRepositoryProvider;
	private final Provider<IHouseRepository> houseRepositoryProvider;

	public LeaveMessagelActivityModule_ProvidePresenterFactory(
			LeaveMessagelActivityModule module,
			Provider<IUserRepository> userRepositoryProvider,
			Provider<IHouseRepository> houseRepositoryProvider) {
		// Checked only with JVM assertions enabled, so a null input may otherwise go unnoticed
		// until get() runs.
		assert module != null;
		this.module = module;
		assert userRepositoryProvider != null;
		this.userRepositoryProvider = userRepositoryProvider;
		assert houseRepositoryProvider != null;
		this.houseRepositoryProvider = houseRepositoryProvider;
	}

	@Override
	public ILeaveMessageActivityPresenter get() {
		// Both repositories are requested on every call, user repository first, to match
		// providePresenter's parameter order.
		ILeaveMessageActivityPresenter provided = module.providePresenter(
				userRepositoryProvider.get(), houseRepositoryProvider.get());
		// Non-@Nullable provider methods must not yield null, so null is reported here right away.
		if (provided == null) {
			throw new NullPointerException(
					"Cannot return null from a non-@Nullable @Provides method");
		}
		return provided;
	}

	public static Factory<ILeaveMessageActivityPresenter> create(
			LeaveMessagelActivityModule module,
			Provider<IUserRepository> userRepositoryProvider,
			Provider<IHouseRepository> houseRepositoryProvider) {
		return new LeaveMessagelActivityModule_ProvidePresenterFactory(module,
				userRepositoryProvider, houseRepositoryProvider);
	}
}
