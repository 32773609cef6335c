/*
 * Dagger factory that supplies the IMainActivity by calling
 * MainActivityModule.provideMainActivity() on each get(), keeping nothing between calls.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.presentation.view.activity.impl.IMainActivity;

import dagger.internal.Factory;

/**
 * Hands out the view given to MainActivityModule's constructor.
 */
public final class MainActivityModule_ProvideMainActivityFactory implements Factory<IMainActivity> {
    private final MainActivityModule module;

    public MainActivityModule_ProvideMainActivityFactory(MainActivityModule module) {
        // Runs only with Java assertions enabled; otherwise a null module is stored and the first
        // get() throws NullPointerException.
        assert module != null;
        this.module = module;
    }

    @Override
    public IMainActivity get() {
        IMainActivity provided = module.provideMainActivity();
        // Null is refused here, so the injection target never holds a null view.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IMainActivity> create(MainActivityModule module) {
        return new MainActivityModule_ProvideMainActivityFactory(module);
    }
}
