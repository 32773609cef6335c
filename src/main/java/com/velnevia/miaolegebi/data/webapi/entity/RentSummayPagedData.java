/*
 * Holds one page of RentSummary items alongside the row and page totals from PagedData.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

public class RentSummayPagedData extends PagedData {
    private  RentSummary[] list;

    public RentSummary[] getList() {
        return list;
    }

    public void setList(RentSummary[] list) {
        this.list = list;
    }
}
