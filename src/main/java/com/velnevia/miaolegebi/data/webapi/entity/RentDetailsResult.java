/*
 * Carries one RentDetails object as the data payload of a NetResult-based response.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

public class RentDetailsResult extends NetResult {

    private RentDetails data;

    public RentDetails getData() {
        return data;
    }

    public void setData(RentDetails data) {
        this.data = data;
    }
}
