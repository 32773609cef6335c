package com.velnevia.miaolegebi.data.webapi.entity;

/**
 * Common fields of the responses read through the older request helpers and the ApiResult
 * wrappers: code (200 means success) and msg. code stays 0 and msg null when the keys are absent.
 */
public class ApiResult {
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
