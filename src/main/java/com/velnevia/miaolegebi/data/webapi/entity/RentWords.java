/*
 * Holds one rent listing together with the Words entries attached to it, as a plain bean with one
 * getter and one setter per field, and RentWordsPagedData carries a list of these. The lists are
 * stored and returned by reference, so no copy is made and each stays null until its setter is
 * called.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import java.util.List;

public class RentWords {
    private long rentId;
    private long rentUserId;
    private String rentUserPhoto;
    private String rentTitle;
    private List<String> rentTags;
    /**
     * Entries of type Words are kept under the name comments.
     */
    private List<Words> comments;

    public void setRentId(long rentId) {
        this.rentId = rentId;
    }

    public void setRentUserId(long rentUserId) {
        this.rentUserId = rentUserId;
    }

    public void setRentUserPhoto(String rentUserPhoto) {
        this.rentUserPhoto = rentUserPhoto;
    }

    public void setRentTitle(String rentTitle) {
        this.rentTitle = rentTitle;
    }

    public void setRentTags(List<String> rentTags) {
        this.rentTags = rentTags;
    }

    public void setComments(List<Words> comments) {
        this.comments = comments;
    }

    public long getRentId() {
        return rentId;
    }

    public long getRentUserId() {
        return rentUserId;
    }

    public String getRentUserPhoto() {
        return rentUserPhoto;
    }

    public String getRentTitle() {
        return rentTitle;
    }

    public List<String> getRentTags() {
        return rentTags;
    }

    public List<Words> getComments() {
        return comments;
    }
}
