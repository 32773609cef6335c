/*
 * List-row model for a house listing, filled field by field by DataMapper from a HouseItemEntity.
 * Gson can also fill it directly. Annotated fields read the JSON keys named in @SerializedName,
 * while the unannotated ones use their own field names under Gson's default naming. As a
 * Serializable type it can be written whole with Java serialization.
 */
package com.velnevia.miaolegebi.presentation.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HouseListItem implements Serializable {
    @SerializedName("id")
    long id;
    @SerializedName("pubSex")
    int publisherGender;
    @SerializedName("userIsThumbsUp")
    boolean praised;
    @SerializedName("pubPhoto")
    String publisherPhotoUri;
    @SerializedName("pubNickname")
    String publisherName;
    /**
     * DataMapper builds this from the gender word, the industry name and the district, each
     * separated by a space.
     */
    String publisherDescription;

    @SerializedName("thumbsUpNo")
    long praiseNumber;
    /**
     * DataMapper fills this from the entity's declaration.
     */
    String houseTile;
    /**
     * DataMapper writes the district and community name joined by a dot.
     */
    String houseAddress;
    /**
     * Kept as text, because DataMapper stores String.valueOf of the numeric price.
     */
    String housePrice;
    /**
     * DataMapper concatenates the entity's tags here with no separator.
     */
    String houseDescription;

    /**
     * Read from the photos key, and the getter and setter pass the same array reference rather
     * than a copy.
     */
    @SerializedName("photos")
    String[] hosueImages;
    /**
     * DataMapper fills this from the entity's rentTags.
     */
    String[] roomieLabels;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPublisherGender() {
        return publisherGender;
    }

    public void setPublisherGender(int publisherGender) {
        this.publisherGender = publisherGender;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public String getPublisherPhotoUri() {
        return publisherPhotoUri;
    }

    public void setPublisherPhotoUri(String publisherPhotoUri) {
        this.publisherPhotoUri = publisherPhotoUri;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public String getPublisherDescription() {
        return publisherDescription;
    }

    public void setPublisherDescription(String publisherDescription) {
        this.publisherDescription = publisherDescription;
    }

    public long getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(long praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public String getHouseTile() {
        return houseTile;
    }

    public void setHouseTile(String houseTile) {
        this.houseTile = houseTile;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public String getHousePrice() {
        return housePrice;
    }

    public void setHousePrice(String housePrice) {
        this.housePrice = housePrice;
    }

    public String getHouseDescription() {
        return houseDescription;
    }

    public void setHouseDescription(String houseDescription) {
        this.houseDescription = houseDescription;
    }

    public String[] getHosueImages() {
        return hosueImages;
    }

    public void setHosueImages(String[] hosueImages) {
        this.hosueImages = hosueImages;
    }

    public String[] getRoomieLabels() {
        return roomieLabels;
    }

    public void setRoomieLabels(String[] roomieLabels) {
        this.roomieLabels = roomieLabels;
    }
}
