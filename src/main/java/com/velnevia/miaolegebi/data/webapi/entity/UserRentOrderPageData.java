/*
 * Adds a list of UserRentOrder to the paging fields inherited from PagedData; the list stays null
 * until setList is called.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import java.util.List;

public class UserRentOrderPageData extends PagedData {

    private List<UserRentOrder> list;

    public void setList(List<UserRentOrder> list) {
        this.list = list;
    }

    public List<UserRentOrder> getList() {
        return list;
    }
}
