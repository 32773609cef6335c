/*
 * Dagger factory that calls LoginActivityModule.provideContext() on each get() and returns the
 * result unchanged.
 */
package com.velnevia.miaolegebi.presentation.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Hands out the Context that LoginActivityModule holds, read again on every get().
 */
public final class LoginActivityModule_ProvideContextFactory implements Factory<Context> {
    private final LoginActivityModule module;

    public LoginActivityModule_ProvideContextFactory(LoginActivityModule module) {
        // Runs only with Java assertions enabled; without them a null module is stored and the
        // first get() throws NullPointerException.
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        Context provided = module.provideContext();
        // A null Context aborts injection here instead of reaching the target.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<Context> create(LoginActivityModule module) {
        return new LoginActivityModule_ProvideContextFactory(module);
    }
}
