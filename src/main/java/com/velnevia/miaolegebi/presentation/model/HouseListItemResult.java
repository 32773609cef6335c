package com.velnevia.miaolegebi.presentation.model;

import com.velnevia.miaolegebi.data.webapi.entity.PagedData;

/**
 * One page of the room list read straight into HouseListItem, items from key "list"; null when
 * absent.
 */
public class HouseListItemResult extends PagedData {
    private HouseListItem[] list;

    public HouseListItem[] getList() {
        return list;
    }

    public void setList(HouseListItem[] list) {
        this.list = list;
    }
}
