package com.velnevia.miaolegebi.data.webapi.entity;

/**
 * ApiResult whose data payload is a RentSummayPagedData page.
 */
public class RentWordsResult extends ApiResult {

    private RentSummayPagedData data;

    public void setData(RentSummayPagedData data) {
        this.data = data;
    }

    public RentSummayPagedData getData() {
        return data;
    }
}
