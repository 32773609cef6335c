/*
 * Gson fills these fields directly from the reply. Each field is a plain stored value, so a caller
 * such as the DataMapper conversion reads them with getters and copies what it needs into the
 * client-side DemandBean.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import java.util.List;

/**
 * A roommate-wanted ad in QiuzuResult.data. It has no annotations, so JSON keys must equal the
 * field names. Missing numbers read as 0 and missing strings and lists as null.
 */
public class QiuzuEntity {
    private long id;
    private String title;
    private String city;
    private String district;
    private String placename;
    /**
     * Named lat and lng, while DemandBean uses latitude and longitude.
     */
    private double lat;
    private double lng;
    /**
     * priceMin and priceMax are longs and nothing checks that the minimum does not exceed the
     * maximum.
     */
    private long priceMin;
    private long priceMax;
    /**
     * Milliseconds since the epoch.
     */
    private long arrivalDate;
    private String introduction;
    private String soundUrl;
    /**
     * Length of the voice note in seconds.
     */
    private long soundLength;
    /**
     * Each entry is one picture as a string; null when the key is absent.
     */
    private List<String> photos;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public long getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(long priceMin) {
        this.priceMin = priceMin;
    }

    public long getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(long priceMax) {
        this.priceMax = priceMax;
    }

    public long getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(long arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public long getSoundLength() {
        return soundLength;
    }

    public void setSoundLength(long soundLength) {
        this.soundLength = soundLength;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }
}
