/*
 * Dagger factory that supplies the IMyFavoriteActivity by calling
 * MyFavoriteActivityModule.provideActivity() every time get() runs, with no caching.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.presentation.view.activity.impl.IMyFavoriteActivity;

import dagger.internal.Factory;

/**
 * Hands out the view given to MyFavoriteActivityModule's constructor.
 */
public final class MyFavoriteActivityModule_ProvideActivityFactory
        implements Factory<IMyFavoriteActivity> {
    private final MyFavoriteActivityModule module;

    public MyFavoriteActivityModule_ProvideActivityFactory(MyFavoriteActivityModule module) {
        // Checked only when Java assertions are enabled; without them a null module is kept and
        // the first get() throws NullPointerException.
        assert module != null;
        this.module = module;
    }

    @Override
    public IMyFavoriteActivity get() {
        IMyFavoriteActivity provided = module.provideActivity();
        // A null view fails here with a plain message rather than being injected and failing
        // later.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IMyFavoriteActivity> create(MyFavoriteActivityModule module) {
        return new MyFavoriteActivityModule_ProvideActivityFactory(module);
    }
}
