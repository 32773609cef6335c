/*
 * Declares WeChat OAuth calls as Retrofit GETs that return RxJava Observables. They exchange an
 * authorization code for an access token, refresh that token, fetch the user profile and check a
 * token. getUserInfo and verifyToken both need the access token and openid that the exchange
 * returns.
 */
package com.velnevia.miaolegebi.data.webapi.service;

import com.velnevia.miaolegebi.data.webapi.entity.WeixinAccessToken;
import com.velnevia.miaolegebi.data.webapi.entity.WeixinTokenVerifyResult;
import com.velnevia.miaolegebi.data.webapi.entity.WeixinUserInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit service for the wexin RESTful api.
 */
public interface WeixinService {



    /**
     * appId, secret and grantType are passed on every call rather than fixed on the interface, so
     * the caller supplies the grant type string each time.
     */
    @GET("/sns/oauth2/access_token")
    Observable<WeixinAccessToken> getAccessToken(@Query("code") String code,
                                              @Query("appid") String appId,
                                              @Query("secret") String secret,
                                              @Query("grant_type") String grantType);


    /**
     * Uses the refresh path, not the code-exchange path of getAccessToken. grantType is sent
     * as a query parameter.
     */
    @GET("/sns/oauth2/refresh_token")
    Observable<WeixinAccessToken> refreshAccessToken(@Query("appid") String appId,
                                                     @Query("refresh_token") String refeshToken,
                                                     @Query("grant_type") String grantType);


    @GET("/sns/userinfo")
    Observable<WeixinUserInfo> getUserInfo(@Query("access_token") String accessToken,
                                           @Query("openid") String openId);


    /**
     * Takes the same access token and openid pair as getUserInfo and yields a
     * WeixinTokenVerifyResult.
     */
    @GET("/sns/auth")
    Observable<WeixinTokenVerifyResult> verifyToken(@Query("access_token") String accessToken,
                                                    @Query("openid") String openId);


}
