package io.swagger.client.api;

import com.velnevia.miaolegebi.CommentsModel;
import com.velnevia.miaolegebi.ResultModel;
import com.velnevia.miaolegebi.RoomSummaryModel;
import com.velnevia.miaolegebi.RoomWantedModel;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MeApi {
    /**
     * 收藏房间
     * 
     * @param token 口令 (required)
     * @param userId 用户id (required)
     * @param objectId 房间id (required)
     * @return Observable&lt;ResultModel&gt;
     */
    
    @GET("me/collected/add")
    Observable<ResultModel> meCollectedAddGet(
        @Header("token") String token, @Header("userId") Long userId, @Query("objectId") String objectId
    );

    /**
     * 取消收藏
     * 
     * @param token 口令 (required)
     * @param userId 用户id (required)
     * @param objectId 房间id (required)
     * @return Observable&lt;ResultModel&gt;
     */
    
    @GET("me/collected/cancel")
    Observable<ResultModel> meCollectedCancelGet(
        @Header("token") String token, @Header("userId") Long userId, @Query("objectId") String objectId
    );

    /**
     * 我的收藏列表
     * 
     * @param token 口令 (required)
     * @param userId 用户id (required)
     * @param longitude 用户当前位置(经度) (optional)
     * @param latitude 用户当前位置(纬度) (optional)
     * @return Observable&lt;List&lt;RoomSummaryModel&gt;&gt;
     */
    
    @GET("me/collected/list")
    Observable<List<RoomSummaryModel>> meCollectedListGet(
        @Header("token") String token, @Header("userId") Long userId, @Query("longitude") Double longitude, @Query("latitude") Double latitude
    );

    /**
     * 标记留言为已读
     * 
     * @param token 口令 (required)
     * @param userId 用户id (required)
     * @param commentId 留言id (required)
     * @return Observable&lt;ResultModel&gt;
     */
    
    @POST("me/comments/readMark")
    Observable<ResultModel> meCommentsReadMarkPost(
        @Header("token") String token, @Header("userId") Long userId, @Query("commentId") Long commentId
    );

    /**
     * 我发布的信息收到的未读留言
     * 
     * @param token 口令 (required)
     * @param userId 用户id (required)
     * @return Observable&lt;List&lt;CommentsModel&gt;&gt;
     */
    
    @GET("me/comments/unread")
    Observable<List<CommentsModel>> meCommentsUnreadGet(
        @Header("token") String token, @Header("userId") Long userId
    );

    /**
     * 我发布的出租房
     * 
     * @param token 口令 (required)
     * @param userId 用户id (required)
     * @return Observable&lt;List&lt;RoomSummaryModel&gt;&gt;
     */
    
    @GET("me/room/published")
    Observable<List<RoomSummaryModel>> meRoomPublishedGet(
        @Header("token") String token, @Header("userId") Long userId
    );

    /**
     * 我发布的求租
     * 
     * @param token 口令 (required)
     * @param userId 用户id (required)
     * @return Observable&lt;List&lt;RoomWantedModel&gt;&gt;
     */
    
    @GET("me/roomwanted/published")
    Observable<List<RoomWantedModel>> meRoomwantedPublishedGet(
        @Header("token") String token, @Header("userId") Long userId
    );

    /**
     * 用户操作（点赞，取消点赞）
     * 
     * @param token 口令 (required)
     * @param userId 用户id (required)
     * @param relationId 操作对象id (required)
     * @param type 操作类型 (required)
     * @return Observable&lt;ResultModel&gt;
     */
    
    @POST("me/user/op")
    Observable<ResultModel> meUserOp(
        @Header("token") String token, @Header("userId") Long userId, @Query("relationId") Long relationId, @Query("type") Integer type
    );

}
