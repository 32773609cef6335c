package io.swagger.client.api;

import com.velnevia.miaolegebi.UserSummaryModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface DefaultApi {
    /**
     * 个人页面
     * 
     * @param token 口令 (optional)
     * @param userId 用户id (optional)
     * @param phone 电话号码 (optional)
     * @return Observable&lt;UserSummaryModel&gt;
     */
    
    @GET("user/profile")
    Observable<UserSummaryModel> userProfileGet(
        @Query("token") String token, @Query("userId") Long userId, @Query("phone") String phone
    );
    

}
