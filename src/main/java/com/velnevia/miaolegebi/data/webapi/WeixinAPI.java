/*
 * Forwards WeChat OAuth calls to WeixinService. A caller trades a login code for an access token,
 * then passes that token and the open id to getUserInfo.
 */
package com.velnevia.miaolegebi.data.webapi;

import com.velnevia.miaolegebi.data.webapi.entity.WeixinAccessToken;
import com.velnevia.miaolegebi.data.webapi.entity.WeixinUserInfo;
import com.velnevia.miaolegebi.data.webapi.service.WeixinService;

import javax.inject.Inject;

import rx.Observable;

/**
 * 微信接口实现类
 */
public class WeixinAPI implements IWeixinAPI {

    WeixinService service;

    @Inject
    public WeixinAPI(WeixinService service) {
        this.service = service;
    }

    @Override
    public Observable<WeixinAccessToken> getAccessToken(String code, String appid, String secret) {
        // Adds the constant grant type authorization_code; the other three values pass through
        // unchanged.
        return service.getAccessToken(code, appid, secret, "authorization_code");
    }

    @Override
    public Observable<WeixinUserInfo> getUserInfo(String accessToken, String openId) {
        return service.getUserInfo(accessToken, openId);
    }
}
