/*
 * Supplies a fresh DataMapper for injection each time the graph asks for one.
 */
package com.velnevia.miaolegebi.domain.module;

import com.velnevia.miaolegebi.domain.data.mapper.DataMapper;

import dagger.Module;
import dagger.Provides;

@Module
public class DataMapperModule {

    @Provides
    DataMapper provideDataMapper() {
        return new DataMapper();
    }

}
