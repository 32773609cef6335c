/*
 * Holds one house list item: publisher profile, district and community, declaration, arrays for
 * home, tags, photos and rent tags, a price, a thumbs-up count and a userIsThumbsUp flag. It has
 * no @SerializedName keys, and every member is a plain get/set pair. HouseItemPagedData holds
 * these items in its list.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

public class HouseItemEntity {
    private long pubId;
    private String pubPhoto;
    private String pubNickname;
    private int pubSex;
    private String pubJob;
    private String district;
    private String communityName;
    private String declaration;
    /**
     * Arrays rather than lists, stored and returned as the same reference, so edits to an array
     * taken from getPubHome, getTags, getPhotos or getRentTags change this entity.
     */
    private String[] pubHome;
    /**
     * Ids, price and thumbsUpNo are longs here, where FavoriteBean uses ints for the similar
     * fields.
     */
    private long id;
    private String[] tags;
    private String[] photos;
    private String[] rentTags;
    /**
     * A whole-number long, so fractional amounts cannot be held.
     */
    private long price;
    /**
     * Count and flag are separate fields; setting userIsThumbsUp does not change thumbsUpNo.
     */
    private long thumbsUpNo;
    private boolean userIsThumbsUp;

    public long getPubId() {
        return pubId;
    }

    public void setPubId(long pubId) {
        this.pubId = pubId;
    }

    public String getPubPhoto() {
        return pubPhoto;
    }

    public void setPubPhoto(String pubPhoto) {
        this.pubPhoto = pubPhoto;
    }

    public String getPubNickname() {
        return pubNickname;
    }

    public void setPubNickname(String pubNickname) {
        this.pubNickname = pubNickname;
    }

    public int getPubSex() {
        return pubSex;
    }

    public void setPubSex(int pubSex) {
        this.pubSex = pubSex;
    }

    public String getPubJob() {
        return pubJob;
    }

    public void setPubJob(String pubJob) {
        this.pubJob = pubJob;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getThumbsUpNo() {
        return thumbsUpNo;
    }

    public void setThumbsUpNo(long thumbsUpNo) {
        this.thumbsUpNo = thumbsUpNo;
    }

    public boolean isUserIsThumbsUp() {
        return userIsThumbsUp;
    }

    public void setUserIsThumbsUp(boolean userIsThumbsUp) {
        this.userIsThumbsUp = userIsThumbsUp;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public String[] getPubHome() {
        return pubHome;
    }

    public void setPubHome(String[] pubHome) {
        this.pubHome = pubHome;
    }

    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public String[] getPhotos() {
        return photos;
    }

    public void setPhotos(String[] photos) {
        this.photos = photos;
    }

    public String[] getRentTags() {
        return rentTags;
    }

    public void setRentTags(String[] rentTags) {
        this.rentTags = rentTags;
    }
}
