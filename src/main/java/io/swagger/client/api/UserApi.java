package io.swagger.client.api;

import com.velnevia.miaolegebi.LoginUserModel;
import com.velnevia.miaolegebi.ResultModel;
import com.velnevia.miaolegebi.TagListResponseModel;
import com.velnevia.miaolegebi.UserPublicProfileModel;

import io.swagger.client.CollectionFormats;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface UserApi {
    /**
     * 用户增加操作（喜欢，不喜欢）
     * 
     * @param token 口令 (required)
     * @param userId 用户id (required)
     * @param targetId 操作对象id (required)
     * @param type 操作类型 (required)
     * @return Observable&lt;ResultModel&gt;
     */
    
    @POST("user/operation/add")
    Observable<ResultModel> userOperationAddPost(
        @Header("token") String token, @Header("userId") Long userId, @Query("targetId") Long targetId, @Query("type") Integer type
    );

    /**
     * 用户取消操作
     * 
     * @param token 口令 (required)
     * @param userId 用户id (required)
     * @param targetId 操作对象id (required)
     * @param type 操作类型 (required)
     * @return Observable&lt;ResultModel&gt;
     */
    
    @POST("user/operation/cancel")
    Observable<ResultModel> userOperationCancelPost(
        @Header("token") String token, @Header("userId") Long userId, @Query("targetId") Long targetId, @Query("type") Integer type
    );

    /**
     * 绑定手机号码
     * 
     * @param token 口令 (optional)
     * @param userId 用户id (required)
     * @param phone 电话号码 (required)
     * @param verifyCode 验证码 (required)
     * @return Observable&lt;LoginUserModel&gt;
     */
    
    @POST("user/phoneBinding")
    Observable<LoginUserModel> userPhoneBindingPost(
        @Header("token") String token, @Header("userId") Long userId, @Query("phone") String phone, @Query("verifyCode") String verifyCode
    );

    /**
     * 手机号 登录
     * 
     * @param phone 电话 (optional)
     * @param smsCode 验证码 (optional)
     * @return Observable&lt;LoginUserModel&gt;
     */
    
    @POST("user/phonelogin")
    Observable<LoginUserModel> userPhoneloginPost(
        @Query("phone") String phone, @Query("smsCode") String smsCode
    );

    /**
     * 编辑用户信息
     * 
     * @param token 口令 (required)
     * @param userId 用户id (required)
     * @param gender 性别 (optional)
     * @param avatar 头像图片 (required)
     * @param nickname 昵称 (required)
     * @param birthday 生日 (required)
     * @param job 工作 (required)
     * @param city 城市 (required)
     * @param signature 签名 (required)
     * @param personalityTags 个性标签 (optional)
     * @param hobbyTags 兴趣标签 (optional)
     * @param habitTags 生活习惯标签 (optional)
     * @return Observable&lt;LoginUserModel&gt;
     */
    
    @POST("user/profile/edit")
    Observable<LoginUserModel> userProfileEditPost(
        @Header("token") String token, @Header("userId") Long userId, @Query("gender") Integer gender, @Query("avatar") String avatar, @Query("nickname") String nickname, @Query("birthday") Long birthday, @Query("job") String job, @Query("city") String city, @Query("signature") String signature, @Query("personalityTags") CollectionFormats.CSVParams personalityTags, @Query("hobbyTags") CollectionFormats.CSVParams hobbyTags, @Query("habitTags") CollectionFormats.CSVParams habitTags
    );

    /**
     * 查询用户资料
     * 
     * @param token 口令 (required)
     * @param userId 当前用户Id (optional)
     * @return Observable&lt;UserPublicProfileModel&gt;
     */
    
    @GET("user/profile")
    Observable<UserPublicProfileModel> userProfileGet(
        @Header("token") String token, @Header("userId") Long userId
    );

    /**
     * 发送验证码
     * 
     * @param phone 电话 (optional)
     * @param type 类型 0-注册 1-找回密码 2-绑定手机 (optional)
     * @param secret 密钥 (required)
     * @return Observable&lt;ResultModel&gt;
     */
    
    @POST("user/sendVerifyCode")
    Observable<ResultModel> userSendVerifyCodePost(
        @Query("phone") String phone, @Query("type") Integer type, @Query("secret") String secret
    );

    /**
     * 标签列表接口（个性 - 0，兴趣 - 1，生活 - 2）
     * 
     * @param type 标签类型 (optional)
     * @param pageIndex 页码 (optional)
     * @param pageSize 每页条数 (optional)
     * @return Observable&lt;TagListResponseModel&gt;
     */
    
    @GET("user/tags")
    Observable<TagListResponseModel> userTagsGet(
        @Query("type") Integer type, @Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize
    );

    /**
     * 第三方登录
     * 
     * @param thirdId 第三方用户id (optional)
     * @param nickname 昵称 (optional)
     * @param gender 性别 (optional)
     * @param avatar 头像 (optional)
     * @param type 类型 (optional)
     * @return Observable&lt;LoginUserModel&gt;
     */
    
    @POST("user/thirdlogin")
    Observable<LoginUserModel> userThirdloginPost(
        @Query("thirdId") String thirdId, @Query("nickname") String nickname, @Query("gender") Integer gender, @Query("avatar") String avatar, @Query("type") Integer type
    );

    /**
     * 刷新token
     * 
     * @param token 口令 (required)
     * @return Observable&lt;LoginUserModel&gt;
     */
    
    @POST("user/token/refresh")
    Observable<LoginUserModel> userTokenRefreshPost(
        @Header("token") String token
    );

}
