/*
 * Dagger factory that calls MainActivityModule.provideContext() on each get() and hands back its
 * value unchanged.
 */
package com.velnevia.miaolegebi.presentation.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Hands out the Context that MainActivityModule holds, read again on every get().
 */
public final class MainActivityModule_ProvideContextFactory implements Factory<Context> {
    private final MainActivityModule module;

    public MainActivityModule_ProvideContextFactory(MainActivityModule module) {
        // Only enforced with Java assertions on; a null module otherwise is kept and the first
        // get() throws NullPointerException.
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        Context provided = module.provideContext();
        // A null Context stops injection here instead of being passed on.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<Context> create(MainActivityModule module) {
        return new MainActivityModule_ProvideContextFactory(module);
    }
}
