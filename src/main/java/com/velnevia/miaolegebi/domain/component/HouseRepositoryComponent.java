/*
 * Declares the Dagger component that yields an IHouseRepository through getRentRepository(). It is
 * wired from the house repository module plus the data mapper, SQLite, preference, shared web
 * service, Miaolgb service and API, and Swagger modules; unlike the user component, it lists
 * neither Weixin module.
 */
package com.velnevia.miaolegebi.domain.component;

import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule;
import com.velnevia.miaolegebi.data.sqlite.module.SqliteOperatorModule;
import com.velnevia.miaolegebi.data.swaggerapi.module.SwaggerAPIModule;
import com.velnevia.miaolegebi.data.webapi.module.MiaolgbAPIModule;
import com.velnevia.miaolegebi.data.webapi.module.MiaolgbServiceModule;
import com.velnevia.miaolegebi.data.webapi.module.WebServiceModule;
import com.velnevia.miaolegebi.domain.module.DataMapperModule;
import com.velnevia.miaolegebi.domain.module.HouseRepositoryModule;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;

import dagger.Component;

@Component(modules = {HouseRepositoryModule.class, DataMapperModule.class, SqliteOperatorModule.class, PreferenceOperatorModule.class,
        WebServiceModule.class, MiaolgbServiceModule.class, MiaolgbAPIModule.class, SwaggerAPIModule.class})
public interface HouseRepositoryComponent {
    // Although the name speaks of rent, the return type is the house repository; callers obtain it
    // from a built component instance.
    IHouseRepository getRentRepository();
}
