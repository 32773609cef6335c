/*
 * Holds one page of MyWantedEntity items alongside the row and page totals from PagedData.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

public class MyWantedPagedData extends PagedData {
    MyWantedEntity[] list;

    public MyWantedEntity[] getList() {
        return list;
    }

    public void setList(MyWantedEntity[] list) {
        this.list = list;
    }
}
