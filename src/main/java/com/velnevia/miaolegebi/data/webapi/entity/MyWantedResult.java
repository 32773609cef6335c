/*
 * Carries a MyWantedPagedData page as the data payload of a NetResult-based response.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

public class MyWantedResult extends NetResult{
    MyWantedPagedData data;

    public MyWantedPagedData getData() {
        return data;
    }

    public void setData(MyWantedPagedData data) {
        this.data = data;
    }
}
