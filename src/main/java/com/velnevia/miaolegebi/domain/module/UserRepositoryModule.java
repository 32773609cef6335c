/*
 * Dagger module that assembles the user repository from a mapper, the Weixin and Miaolgb web APIs,
 * SQLite and preference operators and a Swagger client, and exposes the Context it was built with.
 */
package com.velnevia.miaolegebi.domain.module;

import android.content.Context;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.sqlite.ISqliteOperator;
import com.velnevia.miaolegebi.data.swaggerapi.SwaggerAPI;
import com.velnevia.miaolegebi.data.webapi.IMiaolgbAPI;
import com.velnevia.miaolegebi.data.webapi.IWeixinAPI;
import com.velnevia.miaolegebi.domain.data.mapper.DataMapper;
import com.velnevia.miaolegebi.domain.repository.UserRepository;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class UserRepositoryModule {

    /**
     * Kept only for provideContext; assigned once in the constructor.
     */
    Context context;

    public UserRepositoryModule(Context context) {
        this.context = context;
    }

    @Provides
    IUserRepository provideUserRepository(
            DataMapper dataMapper,
            IWeixinAPI weixinAPI,
            IMiaolgbAPI miaoApi,
            ISqliteOperator sqliteOperator,
            IPreferenceOperator preferenceOperator,
            SwaggerAPI swaggerUserAPI
    ) {
        // Builds a new UserRepository on every call, passing the six dependencies in the order
        // they were injected.
        return new UserRepository(dataMapper, weixinAPI, miaoApi, sqliteOperator, preferenceOperator, swaggerUserAPI);
    }

    @Provides
    Context provideContext() {
        return context;
    }
}
