/*
 * Dagger module that supplies IPreferenceOperator, with Favor building the implementation from the
 * injected Context.
 */
package com.velnevia.miaolegebi.data.preference.module;

import android.content.Context;

import com.cocosw.favor.FavorAdapter;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;

import dagger.Provides;

/**
 * 首选项Operator Provider
 */
@dagger.Module
public class PreferenceOperatorModule {
    @Provides
    IPreferenceOperator providePreferenceOperator(Context ctx) {
        FavorAdapter adapter = new FavorAdapter.Builder(ctx).build();
        // The method has no scope annotation, so each injection runs it again and gets a new
        // adapter and a new implementation.
        IPreferenceOperator operator = adapter.create(IPreferenceOperator.class);
        return operator;
    }
}
