package com.velnevia.miaolegebi.data.webapi.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of WeChat's /sns/auth: errcode 0 (errmsg "ok") while the access token is still valid.
 */
public class WeixinTokenVerifyResult {
    @SerializedName("errcode")
    private int errCode;
    @SerializedName("errmsg")
    private String errMsg;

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
