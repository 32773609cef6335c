/*
 * Adds a list of RentWords to the paging fields inherited from PagedData; the list stays null
 * until setList is called.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import java.util.List;

public class RentWordsPagedData extends PagedData {
    private List<RentWords> list;

    public void setList(List<RentWords> list) {
        this.list = list;
    }

    public List<RentWords> getList() {
        return list;
    }

}
