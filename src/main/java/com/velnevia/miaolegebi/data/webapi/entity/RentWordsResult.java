package com.velnevia.miaolegebi.data.webapi.entity;

/**
 * ApiResult whose data payload is a RentWordsPagedData page.
 */
public class RentWordsResult extends ApiResult {

    private RentWordsPagedData data;

    public void setData(RentWordsPagedData data) {
        this.data = data;
    }

    public RentWordsPagedData getData() {
        return data;
    }
}
