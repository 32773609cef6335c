/*
 * Factory that supplies the phone-binding presenter. It holds the module and providers for the
 * user repository and preference operator. On each get() it pulls both dependencies, passes them
 * to the module's providePresenter and rejects a null result. The static create method builds the
 * factory from the same three inputs, so callers need not use the constructor.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.IBindPhoneActivityPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhoneActivityModule_ProvidePresenterFactory
		implements Factory<IBindPhoneActivityPresenter> {
	private final BindPhoneActivityModule module;
	private final Provider<IUserRepository> userRepositoryProvider;
	private final Provider<IPreferenceOperator> preferenceOperatorProvider;

	public BindPhoneActivityModule_ProvidePresenterFactory(
			BindPhoneActivityModule module,
			Provider<IUserRepository> userRepositoryProvider,
			Provider<IPreferenceOperator> preferenceOperatorProvider) {
		// These asserts check only when the JVM runs with assertions enabled; otherwise a null
		// argument is stored and fails later, inside get().
		assert module != null;
		this.module = module;
		assert userRepositoryProvider != null;
		this.userRepositoryProvider = userRepositoryProvider;
		assert preferenceOperatorProvider != null;
		this.preferenceOperatorProvider = preferenceOperatorProvider;
	}

	@Override
	public IBindPhoneActivityPresenter get() {
		// The dependencies are fetched on every call, so whether they are shared or fresh depends
		// on the upstream providers.
		IBindPhoneActivityPresenter provided = module.providePresenter(
				userRepositoryProvider.get(), preferenceOperatorProvider.get());
		// A @Provides method that is not marked @Nullable may not yield null, so a null result
		// throws here at once instead of reaching the injection site.
		if (provided == null) {
			throw new NullPointerException(
					"Cannot return null from a non-@Nullable @Provides method");
		}
		return provided;
	}

	public static Factory<IBindPhoneActivityPresenter> create(
			BindPhoneActivityModule module,
			Provider<IUserRepository> userRepositoryProvider,
			Provider<IPreferenceOperator> preferenceOperatorProvider) {
		return new BindPhoneActivityModule_ProvidePresenterFactory(module,
				userRepositoryProvider, preferenceOperatorProvider);
	}
}
