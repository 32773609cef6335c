/*
 * Dagger factory that supplies the ILoginActivity by calling LoginActivityModule.provideActivity()
 * on each get(), with no caching of the result.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.presentation.view.activity.impl.ILoginActivity;

import dagger.internal.Factory;

/**
 * Hands out the view given to LoginActivityModule's constructor.
 */
public final class LoginActivityModule_ProvideActivityFactory implements Factory<ILoginActivity> {
    private final LoginActivityModule module;

    public LoginActivityModule_ProvideActivityFactory(LoginActivityModule module) {
        // Checked only when Java assertions are enabled; a null module otherwise is kept and the
        // first get() throws NullPointerException.
        assert module != null;
        this.module = module;
    }

    @Override
    public ILoginActivity get() {
        ILoginActivity provided = module.provideActivity();
        // Null is refused here, so injection fails immediately rather than leaving a null view in
        // the target.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ILoginActivity> create(LoginActivityModule module) {
        return new LoginActivityModule_ProvideActivityFactory(module);
    }
}
