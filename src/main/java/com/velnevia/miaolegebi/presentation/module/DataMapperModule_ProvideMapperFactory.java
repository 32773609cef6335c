/*
 * Dagger factory bound to one DataMapperModule; get() delegates to provideMapper() and returns its
 * result only when that is not null.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.presentation.model.mapper.DataMapper;

import dagger.internal.Factory;

/**
 * Calls DataMapperModule.provideMapper on every get(), so each injection gets a new DataMapper.
 */
public final class DataMapperModule_ProvideMapperFactory implements Factory<DataMapper> {
    private final DataMapperModule module;

    public DataMapperModule_ProvideMapperFactory(DataMapperModule module) {
        // Active only when Java assertions are enabled; without them a null module is accepted and
        // get() fails on its first call.
        assert module != null;
        this.module = module;
    }

    @Override
    public DataMapper get() {
        DataMapper provided = module.provideMapper();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static entry point that wraps the module in a new factory, which holds no state besides the
     * module.
     */
    public static Factory<DataMapper> create(DataMapperModule module) {
        return new DataMapperModule_ProvideMapperFactory(module);
    }
}
