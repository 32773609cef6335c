/*
 * Provides WeixinService by giving the injected Retrofit.Builder ENDPOINT as its base URL and
 * letting Retrofit implement the interface.
 */
package com.velnevia.miaolegebi.data.webapi.module;

import com.velnevia.miaolegebi.GeBiConfig;

import com.velnevia.miaolegebi.data.webapi.service.WeixinService;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class WeixinServiceModule {
    /**
     * This endpoint is package-private and computed once, at class load, through GeBiConfig.host.
     */
    static final String ENDPOINT = GeBiConfig.host("https://api.weixin.qq.com");

    @Provides
    WeixinService provideMiaolgbService(Retrofit.Builder builder) {
        return builder.baseUrl(ENDPOINT).build().create(WeixinService.class);
    }
}
