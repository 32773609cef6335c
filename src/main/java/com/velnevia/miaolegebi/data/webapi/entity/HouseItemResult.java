/*
 * Extends ApiResult with one HouseItemPagedData payload, wrapping a page of house items.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

public class HouseItemResult extends ApiResult {
    private HouseItemPagedData data;

    public HouseItemPagedData getData() {
        return data;
    }

    public void setData(HouseItemPagedData data) {
        this.data = data;
    }
}
