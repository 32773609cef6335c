/*
 * Holds one page of MyOrderEntity items alongside the row and page totals from PagedData.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

public class MyOrderPagedData extends PagedData {

    MyOrderEntity[] list;

    public MyOrderEntity[] getList() {
        return list;
    }

    public void setList(MyOrderEntity[] list) {
        this.list = list;
    }

}
