package io.swagger.client.api;

import com.velnevia.miaolegebi.ResultModel;
import com.velnevia.miaolegebi.RoomDetailModel;
import com.velnevia.miaolegebi.RoomListResponseModel;
import com.velnevia.miaolegebi.RoomPublishModel;
import com.velnevia.miaolegebi.RoomRequestModel;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface RoomApi {
    /**
     * 可申请的房间列表
     * 
     * @param token  (optional)
     * @param userId  (optional)
     * @param phone  (optional)
     * @return Observable&lt;List&lt;RoomDetailModel&gt;&gt;
     */
    
    @GET("room/available")
    Observable<List<RoomDetailModel>> roomAvailableGet(
        @Header("token") String token, @Header("userId") String userId, @Query("phone") String phone
    );

    /**
     * 出租房详情
     * 
     * @param userId 用户id (required)
     * @param roomId 房子id (required)
     * @return Observable&lt;RoomDetailModel&gt;
     */
    
    @GET("room/detail")
    Observable<RoomDetailModel> roomDetailGet(
        @Header("userId") Long userId, @Query("roomId") Long roomId
    );

    /**
     * 房间出租房列表
     * 
     * @param userId  (required)
     * @param roomRequest Model (required)
     * @return Observable&lt;RoomListResponseModel&gt;
     */
    
    @POST("room/list")
    Observable<RoomListResponseModel> roomListPost(
        @Header("userId") Long userId, @Body RoomRequestModel roomRequest
    );

    /**
     * 发布出租房
     * 
     * @param token  (required)
     * @param userId  (required)
     * @param roomPublish Model (required)
     * @return Observable&lt;ResultModel&gt;
     */
    
    @POST("room/publish")
    Observable<ResultModel> roomPublishPost(
        @Header("token") String token, @Header("userId") Long userId, @Body RoomPublishModel roomPublish
    );


}
