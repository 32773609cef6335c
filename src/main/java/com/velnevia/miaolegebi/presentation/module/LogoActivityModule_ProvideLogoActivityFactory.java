/*
 * Dagger factory that supplies the ILogoActivity by calling
 * LogoActivityModule.provideLogoActivity() each time get() runs, without caching.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.presentation.view.activity.impl.ILogoActivity;

import dagger.internal.Factory;

/**
 * Hands out the view given to LogoActivityModule's constructor.
 */
public final class LogoActivityModule_ProvideLogoActivityFactory implements Factory<ILogoActivity> {
    private final LogoActivityModule module;

    public LogoActivityModule_ProvideLogoActivityFactory(LogoActivityModule module) {
        // Checked only when Java assertions are enabled; otherwise a null module is stored and the
        // first get() throws NullPointerException.
        assert module != null;
        this.module = module;
    }

    @Override
    public ILogoActivity get() {
        ILogoActivity provided = module.provideLogoActivity();
        // Rejects a null view so the failure shows up at injection time, not at first use.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ILogoActivity> create(LogoActivityModule module) {
        return new LogoActivityModule_ProvideLogoActivityFactory(module);
    }
}
