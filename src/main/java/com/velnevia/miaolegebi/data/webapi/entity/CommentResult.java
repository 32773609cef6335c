/*
 * Extends NetResult with one CommentEntity payload, which may itself carry nested replies.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

public class CommentResult extends NetResult {
    private CommentEntity data;

    public CommentEntity getData() {
        return data;
    }

    public void setData(CommentEntity data) {
        this.data = data;
    }
}
