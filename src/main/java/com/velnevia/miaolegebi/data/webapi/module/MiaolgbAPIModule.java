/*
 * Supplies IMiaolgbAPI as a new MiaolgbAPI built around the injected MiaolgbService, and nothing
 * here caches it, so each provision builds a fresh wrapper.
 */
package com.velnevia.miaolegebi.data.webapi.module;

import com.velnevia.miaolegebi.data.webapi.IMiaolgbAPI;
import com.velnevia.miaolegebi.data.webapi.MiaolgbAPI;
import com.velnevia.miaolegebi.data.webapi.service.MiaolgbService;

import dagger.Module;
import dagger.Provides;

@Module
public class MiaolgbAPIModule {

    @Provides
    public IMiaolgbAPI provideApiWarehouse(MiaolgbService service) {
        return new MiaolgbAPI(service);
    }
}
