/*
 * Gson maps WeChat's snake_case keys onto these camelCase fields through @SerializedName, so
 * renaming a field is safe but changing an annotation value breaks parsing. A caller can tell
 * success from refusal by errCode being non-zero, because the success fields stay null when WeChat
 * refuses.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of WeChat's /sns/oauth2/access_token. errcode and errmsg are set only when WeChat refuses
 * the request; errcode stays 0 otherwise. expiresIn is in seconds.
 */
public class WeixinAccessToken {
    /**
     * The token passed to later WeChat calls such as /sns/auth and /sns/userinfo.
     */
    @SerializedName("access_token")
    private String accessToken;
    /**
     * A long, so a missing key reads 0 and would look already expired.
     */
    @SerializedName("expires_in")
    private long expiresIn;
    /**
     * Used to renew the access token once expiresIn has passed.
     */
    @SerializedName("refresh_token")
    private String refreshToken;
    /**
     * The user's id for this app; unionId below is filled only when WeChat sends it.
     */
    @SerializedName("openid")
    private String openId;
    @SerializedName("scope")
    private String scope;
    @SerializedName("unionid")
    private String unionId;
    /**
     * 0 on success, so a non-zero value is the check for a refused request.
     */
    @SerializedName("errcode")
    private int errCode;
    @SerializedName("errmsg")
    private String errMsg;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
