/*
 * Adds a list of UserRent to the paging fields inherited from PagedData; the list stays null until
 * setList is called.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import java.util.List;

public class UserRentPagedData extends PagedData {
    private List<UserRent> list;

    public void setList(List<UserRent> list) {
        this.list = list;
    }

    public List<UserRent> getList() {
        return list;
    }
}
