/*
 * Dagger factory that calls LogoActivityModule.provideContext() on each get(), keeping no copy
 * between calls.
 */
package com.velnevia.miaolegebi.presentation.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Hands out the activity's Context, asked of LogoActivityModule's view on every get().
 */
public final class LogoActivityModule_ProvideContextFactory implements Factory<Context> {
    private final LogoActivityModule module;

    public LogoActivityModule_ProvideContextFactory(LogoActivityModule module) {
        // Enforced only with Java assertions on; otherwise a null module is accepted and the first
        // get() throws NullPointerException.
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        Context provided = module.provideContext();
        // A null Context is turned into an exception here rather than being injected.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<Context> create(LogoActivityModule module) {
        return new LogoActivityModule_ProvideContextFactory(module);
    }
}
