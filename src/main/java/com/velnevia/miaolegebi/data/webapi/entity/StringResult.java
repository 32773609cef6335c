package com.velnevia.miaolegebi.data.webapi.entity;

/**
 * ApiResult whose data is a plain string, e.g. the URL of an uploaded file or a flag like "1".
 */
public class StringResult extends ApiResult {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
