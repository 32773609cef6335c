package io.swagger.client.api;

import com.velnevia.miaolegebi.ResultModel;
import com.velnevia.miaolegebi.RoomWantedListResponseModel;
import com.velnevia.miaolegebi.RoomWantedModel;
import com.velnevia.miaolegebi.RoomwantedPublishModel;
import com.velnevia.miaolegebi.RoomwantedRequestModel;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface RoomWantedApi {
    /**
     * 房间求租详情
     * 
     * @param id  (required)
     * @return Observable&lt;List&lt;RoomWantedModel&gt;&gt;
     */
    
    @GET("roomwanted/detail")
    Observable<List<RoomWantedModel>> roomwantedDetailGet(
        @Query("id") Long id
    );

    /**
     * 房间求租列表
     * 
     * @param userId  (required)
     * @param roomwantedRequest Model (required)
     * @return Observable&lt;RoomWantedListResponseModel&gt;
     */
    
    @POST("roomwanted/list")
    Observable<RoomWantedListResponseModel> roomwantedListPost(
        @Header("userId") Long userId, @Body RoomwantedRequestModel roomwantedRequest
    );

    /**
     * 发布求租
     * 
     * @param token  (required)
     * @param userId  (required)
     * @param roomwantedPublish Model (required)
     * @return Observable&lt;ResultModel&gt;
     */
    
    @POST("roomwanted/publish")
    Observable<ResultModel> roomwantedPublishPost(
        @Header("token") String token, @Header("userId") Long userId, @Body RoomwantedPublishModel roomwantedPublish
    );


}
