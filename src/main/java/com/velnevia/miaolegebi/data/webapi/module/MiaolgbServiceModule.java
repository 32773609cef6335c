/*
 * Provides MiaolgbService by giving the injected Retrofit.Builder ENDPOINT as its base URL and
 * letting Retrofit implement the interface.
 */
package com.velnevia.miaolegebi.data.webapi.module;

import com.velnevia.miaolegebi.GeBiConfig;

import com.velnevia.miaolegebi.data.webapi.service.MiaolgbService;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class MiaolgbServiceModule {
    /**
     * Unlike the other modules' endpoints this one is public, and it is fixed once at class load.
     */
    public static final String ENDPOINT = GeBiConfig.host("http://mobile.rental-app.example:9003");

    @Provides
    MiaolgbService provideMiaolgbService(Retrofit.Builder builder) {
        return builder.baseUrl(ENDPOINT).build().create(MiaolgbService.class);
    }

}
