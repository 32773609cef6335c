/*
 * Declares the Dagger component whose getUserRepository() returns an IUserRepository wired from
 * ten modules: the user repository module, the data mapper, SQLite and preference operators, the
 * shared web service setup, the Miaolgb and Weixin service and API modules, and the Swagger client
 * APIs. DaggerUserRepositoryComponent implements it, and its Builder requires only
 * UserRepositoryModule.
 */
package com.velnevia.miaolegebi.domain.component;

import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule;
import com.velnevia.miaolegebi.data.sqlite.module.SqliteOperatorModule;
import com.velnevia.miaolegebi.data.swaggerapi.module.SwaggerAPIModule;
import com.velnevia.miaolegebi.data.webapi.module.MiaolgbAPIModule;
import com.velnevia.miaolegebi.data.webapi.module.MiaolgbServiceModule;
import com.velnevia.miaolegebi.data.webapi.module.WebServiceModule;
import com.velnevia.miaolegebi.data.webapi.module.WeixinAPIModule;
import com.velnevia.miaolegebi.data.webapi.module.WeixinServiceModule;
import com.velnevia.miaolegebi.domain.module.DataMapperModule;
import com.velnevia.miaolegebi.domain.module.UserRepositoryModule;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;

import dagger.Component;

@Component(modules = {UserRepositoryModule.class, DataMapperModule.class, SqliteOperatorModule.class, PreferenceOperatorModule.class,
        WebServiceModule.class, MiaolgbServiceModule.class, MiaolgbAPIModule.class, WeixinServiceModule.class, WeixinAPIModule.class,
        SwaggerAPIModule.class})
public interface UserRepositoryComponent {
    // Answered by the last provider in the chain, which depends, directly or indirectly, on every
    // one of the listed modules.
    IUserRepository getUserRepository();
}
