package com.velnevia.miaolegebi.data.webapi.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of T items from key "list", with the paging totals of PagedData; list stays null until
 * set.
 */
public class PageResult<T> extends PagedData implements Serializable {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
