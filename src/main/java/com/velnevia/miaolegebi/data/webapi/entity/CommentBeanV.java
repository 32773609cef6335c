/*
 * Plain mutable holder for one comment row: each setter stores its argument unchanged and each
 * getter returns it, with no checks, so unset ints read 0 and unset strings null. replyTo,
 * replyUserNickname and replyContent are separate fields, and nothing here keeps them consistent
 * with one another or with relationId.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

/**
 * A comment as shown in the comment lists, built by DataMapper from CommentEntity. The ids are
 * ints here, longs there.
 */
public class CommentBeanV {
    /**
     * An int, so any id copied in from a long wider than 32 bits must be narrowed by whoever sets
     * it.
     */
    private int id;
    private String content;
    /**
     * A long, unlike the int ids; no unit is fixed by this class.
     */
    private long createTime;
    private int userId;
    private String userNickname;
    private String photo;
    private int replyTo;
    private String replyUserNickname;
    private String replyContent;
    private int relationId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(int replyTo) {
        this.replyTo = replyTo;
    }

    public String getReplyUserNickname() {
        return replyUserNickname;
    }

    public void setReplyUserNickname(String replyUserNickname) {
        this.replyUserNickname = replyUserNickname;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public int getRelationId() {
        return relationId;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }
}
