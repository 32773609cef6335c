/*
 * Adds a list of UserFavorite to the paging fields inherited from PagedData; the list stays null
 * until setList is called.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import java.util.List;

public class UserFavoritePagedData extends PagedData {
    private List<UserFavorite> list;

    public List<UserFavorite> getList() {
        return list;
    }

    public void setList(List<UserFavorite> list) {
        this.list = list;
    }
}
