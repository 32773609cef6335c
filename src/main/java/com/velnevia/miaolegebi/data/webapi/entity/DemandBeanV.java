/*
 * Holds one demand entry as Gson maps it from JSON: the publisher's profile, thumbs-up and store
 * flags, a photo and a photo list, place names and coordinates, a price range, an arrival date, a
 * voice clip and a share address. It is Serializable so the whole entry can be passed on in one
 * piece. Several Java names differ from their JSON keys, and the @SerializedName key, not the
 * field name, decides which value fills each field. Every member is a plain get/set pair with no
 * checks.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DemandBeanV implements Serializable {
    /**
     * Key "id" fills did, which is read and written through getDid and setDid.
     */
    @SerializedName("id")
    private int did;
    @SerializedName("pubId")
    private int pubId;
    @SerializedName("pubPhoto")
    private String pubPhoto;
    @SerializedName("pubNickname")
    private String pubNickname;
    /**
     * An int code taken as sent; nothing here limits or interprets its values.
     */
    @SerializedName("pubSex")
    private int pubSex;
    @SerializedName("pubJob")
    private String pubJob;
    @SerializedName("pubSchool")
    private String pubSchool;
    /**
     * Key "userIsThumbsUp" fills isThumbsUp, which is read through isThumbsUp() and written
     * through setIsThumbsUp().
     */
    @SerializedName("userIsThumbsUp")
    private boolean isThumbsUp;
    @SerializedName("thumbsUpNo")
    private int thumbsUpNo;
    @SerializedName("photo")
    private String photo;
    /**
     * A missing key leaves this 0, as it does for the other long time fields publishTime and
     * pubBirthday.
     */
    @SerializedName("arrivalDate")
    private long arrivalDate;
    /**
     * Key "title" fills pubTitle, accessed through getPubTitle and setPubTitle.
     */
    @SerializedName("title")
    private String pubTitle;
    @SerializedName("pubBirthday")
    private long pubBirthday;
    /**
     * Key "pubHome" fills a field spelled puhHome, and its accessors keep that spelling:
     * getPuhHome and setPuhHome.
     */
    @SerializedName("pubHome")
    private List<String> puhHome;
    /**
     * Kept apart from the single photo string above; each is filled only from its own key.
     */
    @SerializedName("photos")
    private List<String> photos;
    /**
     * Read through isUserIsStore(), which keeps the key name inside the getter name.
     */
    @SerializedName("userIsStore")
    private boolean userIsStore;

    /**
     * City, district and placename are separate strings stored alongside lat and lng; nothing here
     * ties the text to the coordinates.
     */
    @SerializedName("city")
    private String city;
    @SerializedName("district")
    private String district;
    @SerializedName("placename")
    private String placename;
    /**
     * Plain doubles: if the keys are absent, both stay 0.0, which is itself a valid coordinate, so
     * a missing value cannot be told from zero by value alone.
     */
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;
    /**
     * Keys priceMin and priceMax fill minPrice and maxPrice; nothing here checks their order, so
     * 3000 and 2000 are stored as given.
     */
    @SerializedName("priceMin")
    private int minPrice;
    @SerializedName("priceMax")
    private int maxPrice;
    @SerializedName("introduction")
    private String introduction;
    @SerializedName("publishTime")
    private long publishTime;
    @SerializedName("soundUrl")
    private String soundUrl;
    /**
     * Key "soundLength" fills soundDuration; an absent key leaves it 0.
     */
    @SerializedName("soundLength")
    private int soundDuration;
    @SerializedName("shareUrl")
    private String shareUrl;

    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
    }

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

    public String getPubSchool() {
        return pubSchool;
    }

    public void setPubSchool(String pubSchool) {
        this.pubSchool = pubSchool;
    }

    public boolean isThumbsUp() {
        return isThumbsUp;
    }

    public void setIsThumbsUp(boolean isThumbsUp) {
        this.isThumbsUp = isThumbsUp;
    }

    public int getThumbsUpNo() {
        return thumbsUpNo;
    }

    public void setThumbsUpNo(int thumbsUpNo) {
        this.thumbsUpNo = thumbsUpNo;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public long getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(long arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getPubTitle() {
        return pubTitle;
    }

    public void setPubTitle(String pubTitle) {
        this.pubTitle = pubTitle;
    }

    public long getPubBirthday() {
        return pubBirthday;
    }

    public void setPubBirthday(long pubBirthday) {
        this.pubBirthday = pubBirthday;
    }

    public List<String> getPuhHome() {
        return puhHome;
    }

    public void setPuhHome(List<String> puhHome) {
        this.puhHome = puhHome;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public boolean isUserIsStore() {
        return userIsStore;
    }

    public void setUserIsStore(boolean userIsStore) {
        this.userIsStore = userIsStore;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPlacename() {
        return placename;
    }

    public void setPlacename(String placename) {
        this.placename = placename;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public int getSoundDuration() {
        return soundDuration;
    }

    public void setSoundDuration(int soundDuration) {
        this.soundDuration = soundDuration;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
