/*
 * Supplies the DataMapper for injection by asking the module once per get(); a null from
 * provideDataMapper is turned into a NullPointerException, so consumers never receive null. The
 * constructor and create both just wrap the given module.
 */
package com.velnevia.miaolegebi.domain.module;

import com.velnevia.miaolegebi.domain.data.mapper.DataMapper;

import dagger.internal.Factory;

/**
 * Calls DataMapperModule.provideDataMapper on every get(), so each injection gets a new DataMapper.
 */
public final class DataMapperModule_ProvideDataMapperFactory implements Factory<DataMapper> {
  private final DataMapperModule module;

  public DataMapperModule_ProvideDataMapperFactory(DataMapperModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DataMapper get() {
    DataMapper provided = module.provideDataMapper();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DataMapper> create(DataMapperModule module) {
    return new DataMapperModule_ProvideDataMapperFactory(module);
  }
}
