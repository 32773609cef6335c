/*
 * Carries a RentSummayPagedData page; unlike the other result classes, it extends ApiResult rather
 * than NetResult.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

public class RentSummaryResult extends ApiResult{

    private RentSummayPagedData data;

    public RentSummayPagedData getData() {
        return data;
    }

    public void setData(RentSummayPagedData data) {
        this.data = data;
    }
}
