package com.velnevia.miaolegebi.data.webapi.entity;

/**
 * Common fields of every MiaolgbService response: code (200 success, 600 token expired) and msg.
 * code stays 0 and msg null when the keys are absent.
 */
public class NetResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
