/*
 * Models one comment that can hold further comments of the same type in its children array, so
 * instances form a tree. Besides its own id, content, author, photo and creation time, it stores
 * the id it replies to together with that comment's nickname and content, and a relation id. Every
 * member is a plain get/set pair with no checks.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

public class CommentEntity {
    private long id;
    private String content;
    private long createTime;
    private long userId;
    private String userNickname;
    /**
     * The id of the comment this one replies to; primitives default to 0, so 0 is what remains
     * when the source gives none.
     */
    private long replyTo;
    private String replyUserNickname;
    private String replyContent;
    private long relationId;
    private String photo;
    /**
     * Nested comments of the same type; may be null or empty, and the array is stored and returned
     * as the same reference, so changes made through either side show in both.
     */
    private CommentEntity[] children;

    public void setId(long id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setReplyTo(long replyTo) {
        this.replyTo = replyTo;
    }

    public void setReplyUserNickname(String replyUserNickname) {
        this.replyUserNickname = replyUserNickname;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setChildren(CommentEntity[] children) {
        this.children = children;
    }

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public long getReplyTo() {
        return replyTo;
    }

    public String getReplyUserNickname() {
        return replyUserNickname;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public long getRelationId() {
        return relationId;
    }

    public String getPhoto() {
        return photo;
    }

    public CommentEntity[] getChildren() {
        return children;
    }
}
