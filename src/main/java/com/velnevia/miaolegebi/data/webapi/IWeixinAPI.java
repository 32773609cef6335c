/*
 * Declares the two Weixin login calls; WeixinAPI adds a constant grant type to the token exchange
 * and forwards user-info lookups unchanged.
 */
package com.velnevia.miaolegebi.data.webapi;

import com.velnevia.miaolegebi.data.webapi.entity.WeixinAccessToken;
import com.velnevia.miaolegebi.data.webapi.entity.WeixinUserInfo;

import rx.Observable;

public interface IWeixinAPI {

    Observable<WeixinAccessToken> getAccessToken(String code, String appid, String secret);
    Observable<WeixinUserInfo> getUserInfo(String accessToken, String openId);
}
