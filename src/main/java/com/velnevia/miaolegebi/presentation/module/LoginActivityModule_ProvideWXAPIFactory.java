/*
 * Supplies IWXAPI instances. On every get() it takes a Context from its provider and passes it to
 * LoginActivityModule.provideWXAPI, with no caching, and turns a null result into a
 * NullPointerException.
 */
package com.velnevia.miaolegebi.presentation.module;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginActivityModule_ProvideWXAPIFactory implements Factory<IWXAPI> {
    private final LoginActivityModule module;
    private final Provider<Context> cxtProvider;

    public LoginActivityModule_ProvideWXAPIFactory(
            LoginActivityModule module, Provider<Context> cxtProvider) {
        // Checked only when assertions are enabled. Otherwise a null provider shows up as a
        // NullPointerException at the first get().
        assert module != null;
        this.module = module;
        assert cxtProvider != null;
        this.cxtProvider = cxtProvider;
    }

    @Override
    public IWXAPI get() {
        IWXAPI provided = module.provideWXAPI(cxtProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IWXAPI> create(
            LoginActivityModule module, Provider<Context> cxtProvider) {
        return new LoginActivityModule_ProvideWXAPIFactory(module, cxtProvider);
    }
}
