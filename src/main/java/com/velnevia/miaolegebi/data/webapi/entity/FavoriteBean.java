/*
 * Holds one favorited entry as Gson maps it: publisher profile, a price, district and community
 * name, string lists for tags, rent tags, photos and home, a thumbs-up count and flag, and a
 * declaration text. It is Serializable, and every member is a plain get/set pair with no checks.
 * Each field takes its value only from the @SerializedName key above it.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FavoriteBean implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("pubId")
    private int pubId;
    @SerializedName("pubPhoto")
    private String pubPhoto;
    @SerializedName("pubNickname")
    private String pubNickname;
    @SerializedName("pubSex")
    private int pubSex;
    @SerializedName("pubJob")
    private String pubJob;
    /**
     * Key "userIsThumbsUp" fills isThumbsUp; here the setter is setThumbsUp, while DemandBeanV
     * uses setIsThumbsUp, so code copying between the two classes must call different setters.
     */
    @SerializedName("userIsThumbsUp")
    private boolean isThumbsUp;
    /**
     * Named pubHome here, while DemandBeanV spells the field for the same key puhHome.
     */
    @SerializedName("pubHome")
    private List<String> pubHome;
    /**
     * tags and rentTags come from different keys and are filled separately; a missing key leaves
     * its list null.
     */
    @SerializedName("tags")
    private List<String> tags;
    /**
     * Photo addresses from key "photos"; the getter returns the stored reference, so edits made
     * through it change this bean.
     */
    @SerializedName("photos")
    private List<String> photos;
    /**
     * A single int price, where DemandBeanV carries a min and max range.
     */
    @SerializedName("price")
    private int price;
    @SerializedName("district")
    private String district;
    @SerializedName("rentTags")
    private List<String> rentTags;
    @SerializedName("communityName")
    private String communityName;
    /**
     * The count and the isThumbsUp flag are set independently; changing one does not update the
     * other.
     */
    @SerializedName("thumbsUpNo")
    private int thumbsUpNo;
    @SerializedName("declaration")
    private String declaration;

    public int getPubId() {
        return pubId;
    }

    public void setPubId(int pubId) {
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

    public List<String> getPubHome() {
        return pubHome;
    }

    public void setPubHome(List<String> pubHome) {
        this.pubHome = pubHome;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getThumbsUpNo() {
        return thumbsUpNo;
    }

    public void setThumbsUpNo(int thumbsUpNo) {
        this.thumbsUpNo = thumbsUpNo;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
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

    public List<String> getRentTags() {
        return rentTags;
    }

    public void setRentTags(List<String> rentTags) {
        this.rentTags = rentTags;
    }

    public String getDeclaration() {
        return declaration;
    }

    public boolean isThumbsUp() {
        return isThumbsUp;
    }

    public void setThumbsUp(boolean thumbsUp) {
        isThumbsUp = thumbsUp;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }
}
