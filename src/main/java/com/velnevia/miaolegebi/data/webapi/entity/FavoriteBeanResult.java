package com.velnevia.miaolegebi.data.webapi.entity;

import java.util.List;

/**
 * One page of FavoriteBean items from key "list"; null when absent.
 */
public class FavoriteBeanResult extends PagedData {
    private List<FavoriteBean> list;

    public List<FavoriteBean> getList() {
        return list;
    }

    public void setList(List<FavoriteBean> list) {
        this.list = list;
    }
}
