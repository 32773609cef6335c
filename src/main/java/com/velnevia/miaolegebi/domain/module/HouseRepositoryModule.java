/*
 * Dagger module that builds the house repository from a mapper, the web API, SQLite and preference
 * operators and a Swagger client, and also exposes the Context it was constructed with.
 */
package com.velnevia.miaolegebi.domain.module;

import android.content.Context;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.sqlite.ISqliteOperator;
import com.velnevia.miaolegebi.data.swaggerapi.SwaggerAPI;
import com.velnevia.miaolegebi.data.webapi.IMiaolgbAPI;
import com.velnevia.miaolegebi.domain.data.mapper.DataMapper;
import com.velnevia.miaolegebi.domain.repository.HouseRepository;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class HouseRepositoryModule {

    /**
     * Held only so provideContext can hand it back; set once by the constructor.
     */
    Context context;

    public HouseRepositoryModule(Context context) {
        this.context = context;
    }

    @Provides
    IHouseRepository provideRepository(
            DataMapper mapper,
            IMiaolgbAPI api,
            ISqliteOperator operator,
            IPreferenceOperator preferenceOperator,
            SwaggerAPI swaggerAPI
    ) {
        // Each call wraps a new HouseRepository around the injected parts, passed in this argument
        // order.
        return new HouseRepository(mapper,api, operator,preferenceOperator,swaggerAPI);
    }

    @Provides
    Context provideContext() {
        return context;
    }

}
