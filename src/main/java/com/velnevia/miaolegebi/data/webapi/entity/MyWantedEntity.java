/*
 * Plain holder for one entry of a user's wanted list: a rent id, browse, comment and intention
 * counts, a state code, a title, a photo and a share URL.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

public class MyWantedEntity {

    /**
     * No field here has a SerializedName annotation, so a Gson mapping would use these field names
     * as the JSON keys.
     */
    private long rentId;
    private long browseNo;
    private long commentNo;
    private long intentionNo;
    /**
     * Kept as a raw int; this class defines and checks no state values.
     */
    private int rentState;
    private String title;
    private String photo;
    /**
     * Every field is independent, and the setters store values without checks.
     */
    private String shareUrl;

    public long getRentId() {
        return rentId;
    }

    public void setRentId(long rentId) {
        this.rentId = rentId;
    }

    public long getBrowseNo() {
        return browseNo;
    }

    public void setBrowseNo(long browseNo) {
        this.browseNo = browseNo;
    }

    public long getCommentNo() {
        return commentNo;
    }

    public void setCommentNo(long commentNo) {
        this.commentNo = commentNo;
    }

    public long getIntentionNo() {
        return intentionNo;
    }

    public void setIntentionNo(long intentionNo) {
        this.intentionNo = intentionNo;
    }

    public int getRentState() {
        return rentState;
    }

    public void setRentState(int rentState) {
        this.rentState = rentState;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
