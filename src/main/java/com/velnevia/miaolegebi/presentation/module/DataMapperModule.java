/*
 * Dagger module whose provideMapper creates a new DataMapper on every request, because the method
 * has no scope annotation.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.presentation.model.mapper.DataMapper;

import dagger.Module;
import dagger.Provides;

@Module
public class DataMapperModule {
    @Provides
    DataMapper provideMapper(){
        return new DataMapper();
    }
}
