/*
 * Holds one page of MyHouseEntity items alongside the row and page totals from PagedData.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

public class MyHousePagedData extends PagedData {
    MyHouseEntity[] list;

    public MyHouseEntity[] getList() {
        return list;
    }

    public void setList(MyHouseEntity[] list) {
        this.list = list;
    }
}
