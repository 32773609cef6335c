/*
 * Supplies Dagger with Swagger client services for users, rooms, comments, the current user and
 * files, each built through ApiClient.createService.
 */
package com.velnevia.miaolegebi.data.swaggerapi.module;

import dagger.Module;
import dagger.Provides;

import io.swagger.client.ApiClient;
import io.swagger.client.api.CommentsApi;
import io.swagger.client.api.FileApi;
import io.swagger.client.api.MeApi;
import io.swagger.client.api.RoomApi;
import io.swagger.client.api.UserApi;

@Module
public class SwaggerAPIModule {

    @Provides
    UserApi provideSwaggerUserAPI() {
        // A new ApiClient is built on each call and the providers are unscoped, so injected
        // services share no client instance.
        return new ApiClient().createService(UserApi.class);
    }

    @Provides
    RoomApi provideSwaggerRoomAPI() {
        return new ApiClient().createService(RoomApi.class);
    }

    @Provides
    CommentsApi provideSwaggerCommentsAPI() {
        return new ApiClient().createService(CommentsApi.class);
    }

    @Provides
    MeApi provideSwaggerMeApi() {
        return new ApiClient().createService(MeApi.class);
    }

    @Provides
    FileApi provideSwaggerFileAPI() {
        return new ApiClient().createService(FileApi.class);
    }

}
