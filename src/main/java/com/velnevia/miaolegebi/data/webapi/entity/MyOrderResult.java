/*
 * Carries a MyOrderPagedData page as the data payload of a NetResult-based response.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

public class MyOrderResult extends NetResult{
    MyOrderPagedData data;

    public MyOrderPagedData getData() {
        return data;
    }

    public void setData(MyOrderPagedData data) {
        this.data = data;
    }
}
