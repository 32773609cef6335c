/*
 * Describes one rent listing belonging to the user, with its title, declaration, price, photo,
 * community, tags and its comment and booking counts, and UserRentPagedData carries a list of
 * these. It is a plain bean whose getters return exactly what the setters stored, with no checks
 * or conversion.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import java.util.List;

public class UserRent {
    /**
     * The primitive long fields read 0 rather than null when they are never set, so a zero id,
     * time or price can't be told apart from a missing one here.
     */
    private long id;
    private long modifyTime;
    private String declaration;
    private String title;
    private long price;
    /**
     * The tags list is stored and returned by reference, so edits made through either side show up
     * in this object.
     */
    private List<String> tags;
    private String photo;
    private String communityName;
    /**
     * Both counts are plain stored values and are not derived from any list held in this object.
     */
    private long commentCount;
    private long bookCount;

    public void setId(long id) {
        this.id = id;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public void setBookCount(long bookCount) {
        this.bookCount = bookCount;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public long getId() {
        return id;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getTitle() {
        return title;
    }

    public String getDeclaration() {
        return declaration;
    }

    public long getPrice() {
        return price;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCommunityName() {
        return communityName;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public long getBookCount() {
        return bookCount;
    }

    public List<String> getTags() {
        return tags;
    }

}
