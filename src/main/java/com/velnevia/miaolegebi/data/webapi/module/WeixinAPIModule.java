/*
 * Supplies IWeixinAPI as a new WeixinAPI built around the injected WeixinService, and nothing here
 * caches it, so each provision builds another wrapper.
 */
package com.velnevia.miaolegebi.data.webapi.module;

import com.velnevia.miaolegebi.data.webapi.IWeixinAPI;
import com.velnevia.miaolegebi.data.webapi.WeixinAPI;
import com.velnevia.miaolegebi.data.webapi.service.WeixinService;

import dagger.Module;
import dagger.Provides;

@Module
public class WeixinAPIModule {
    @Provides
    public IWeixinAPI provideApi(WeixinService service) {
        return new WeixinAPI(service);
    }
}
