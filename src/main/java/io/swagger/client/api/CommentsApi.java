package io.swagger.client.api;

import com.velnevia.miaolegebi.CommentsListResponseModel;
import com.velnevia.miaolegebi.ResultModel;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CommentsApi {
    /**
     * 发送评论
     * 
     * @param token 口令 (required)
     * @param userId 评论者id (required)
     * @param targetId 评论对象id (required)
     * @param targetType 评论类型 (required)
     * @param targetUserId 评论对象的userId (required)
     * @param content 评论内容 (required)
     * @return Observable&lt;ResultModel&gt;
     */
    
    @POST("comments/add")
    Observable<ResultModel> commentsAddPost(
        @Header("token") String token, @Header("userId") Long userId, @Query("targetId") Long targetId, @Query("targetType") Integer targetType, @Query("targetUserId") Long targetUserId, @Query("content") String content
    );
    

    /**
     * 查询评论列表
     * 
     * @param token 口令 (required)
     * @param targetId 项目id (required)
     * @param targetType 项目类型 (required)
     * @param pageNo 页码 (required)
     * @param pageSize 每页条数 (required)
     * @return Observable&lt;CommentsListResponseModel&gt;
     */
    
    @GET("comments/list")
    Observable<CommentsListResponseModel> commentsListGet(
        @Header("token") String token, @Query("targetId") Long targetId, @Query("targetType") Long targetType, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize
    );
    

}
