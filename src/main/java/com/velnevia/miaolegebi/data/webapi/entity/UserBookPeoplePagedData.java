/*
 * Adds a list of UserBookPeople to the paging fields inherited from PagedData; the list stays null
 * until setList is called.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import java.util.List;

public class UserBookPeoplePagedData extends PagedData {
    private List<UserBookPeople> list;

    public void setList(List<UserBookPeople> list) {
        this.list = list;
    }

    public List<UserBookPeople> getList() {
        return list;
    }
}
