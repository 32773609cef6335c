package com.velnevia.miaolegebi.data.webapi.entity;

import java.util.List;

/**
 * One page of CommentBeanV items from key "list"; null when absent.
 */
public class CommentBeanVResult extends PagedData {
    private List<CommentBeanV> list;

    public List<CommentBeanV> getList() {
        return list;
    }

    public void setList(List<CommentBeanV> list) {
        this.list = list;
    }
}
