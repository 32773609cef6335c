/*
 * Extends PagedData with the page's items as a HouseItemEntity array, stored and returned by
 * reference.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

public class HouseItemPagedData extends PagedData {
    private HouseItemEntity[] list;

    public HouseItemEntity[] getList() {
        return list;
    }

    public void setList(HouseItemEntity[] list) {
        this.list = list;
    }
}
