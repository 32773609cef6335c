/*
 * Extends NetResult with a CommentBeanVResult payload held in a package-private field named data.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

public class CBResult extends NetResult {
    CommentBeanVResult data;

    public CommentBeanVResult getData() {
        return data;
    }

    public void setData(CommentBeanVResult data) {
        this.data = data;
    }
}
