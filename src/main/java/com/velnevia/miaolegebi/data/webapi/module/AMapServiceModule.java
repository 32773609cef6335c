/*
 * Provides an AMapService by pointing the injected Retrofit.Builder at ENDPOINT and letting
 * Retrofit implement the interface.
 */
package com.velnevia.miaolegebi.data.webapi.module;

import com.velnevia.miaolegebi.GeBiConfig;

import com.velnevia.miaolegebi.data.webapi.service.AMapService;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class AMapServiceModule {
    /**
     * This value is resolved once, at class load, through GeBiConfig.host.
     */
    static final String ENDPOINT = GeBiConfig.host("http://ditu.amap.com");

    @Provides
    AMapService provideAMapService(Retrofit.Builder builder) {
        return builder.baseUrl(ENDPOINT).build().create(AMapService.class);
    }
}
