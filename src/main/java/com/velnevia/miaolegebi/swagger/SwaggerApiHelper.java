/*
 * Lazily builds and caches one generated Swagger service per API interface in static fields, so
 * all callers share one instance per API for the life of the process. Each getter works the same
 * way. On its first call it creates its own ApiClient, sets up the default adapter, asks the
 * client for the service and stores the result; later calls return the stored object. Clients are
 * not shared between APIs, so each service is backed by a separate ApiClient.
 */
package com.velnevia.miaolegebi.swagger;

import io.swagger.client.ApiClient;
import io.swagger.client.api.BannerApi;
import io.swagger.client.api.CommentsApi;
import io.swagger.client.api.MeApi;
import io.swagger.client.api.RoomApi;
import io.swagger.client.api.RoomWantedApi;
import io.swagger.client.api.UserApi;

public final class SwaggerApiHelper {

    /**
     * Each field stays null until its getter first runs, and no code here resets it.
     */
    private static RoomApi mRoomApi;
    private static RoomWantedApi sRoomWantedApi;//待租房源(发布的租房信息)
    private static CommentsApi sCommentsApi;//评论
    private static UserApi mUserApi;
    private static BannerApi mBannerApi;
    private static MeApi sMeApi;

    public static RoomApi getRoomApi() {
        if(mRoomApi == null) {
            // The client is a local variable, so only the service built from it is kept.
            ApiClient client = new ApiClient();
            client.createDefaultAdapter();
            mRoomApi = client.createService(RoomApi.class);
        }
        return mRoomApi;
    }

    public static RoomWantedApi getRoomWantedApi() {
        if (sRoomWantedApi == null) {
            ApiClient client = new ApiClient();
            client.createDefaultAdapter();
            sRoomWantedApi = client.createService(RoomWantedApi.class);
        }
        return sRoomWantedApi;
    }

    public static CommentsApi getCommentsApi() {
        if (sCommentsApi == null) {
            ApiClient client = new ApiClient();
            client.createDefaultAdapter();
            sCommentsApi = client.createService(CommentsApi.class);
        }
        return sCommentsApi;
    }

    public static UserApi getUserApi() {
        if(mUserApi == null) {
            ApiClient client = new ApiClient();
            client.createDefaultAdapter();
            mUserApi = client.createService(UserApi.class);
        }
        return mUserApi;
    }

    public static BannerApi getBannrApi() {
        if(mBannerApi == null) {
            ApiClient client = new ApiClient();
            client.createDefaultAdapter();
            mBannerApi = client.createService(BannerApi.class);
        }
        return mBannerApi;
    }

    public static MeApi getMeApi() {
        if(sMeApi == null) {
            ApiClient client = new ApiClient();
            client.createDefaultAdapter();
            sMeApi = client.createService(MeApi.class);
        }
        return sMeApi;
    }
}
