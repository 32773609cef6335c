/*
 * Gson reads the profile fields through @SerializedName, so the JSON key names stay fixed even if
 * field names change. Success and refusal share one class: check errCode before trusting the
 * profile fields, which stay null or 0 on refusal.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of WeChat's /sns/userinfo. sex is 1 for male, 2 for female, 0 when unknown. errcode and
 * errmsg are set only when WeChat refuses the request; errcode stays 0 otherwise.
 */
public class WeixinUserInfo {
    @SerializedName("openid")
    private String openId;
    @SerializedName("nickname")
    private String nickname;
    /**
     * A missing key also reads 0, the same as unknown.
     */
    @SerializedName("sex")
    private int sex;
    /**
     * An address of the profile picture, null when absent.
     */
    @SerializedName("headimgurl")
    private String headImgUrl;
    @SerializedName("unionid")
    private String unionId;
    /**
     * A non-zero value marks the reply as a refusal; 0 either means success or the key was absent.
     */
    @SerializedName("errcode")
    private int errCode;
    @SerializedName("errmsg")
    private String errMsg;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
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
