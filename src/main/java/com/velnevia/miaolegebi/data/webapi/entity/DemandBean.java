/*
 * Mutable, Serializable holder for one ad that the client edits. Scalar fields go through plain
 * setters, while pictures can only be added through addImageBeans into the one final list.
 * Serializing it also writes every ImageBean in imgs, which is why ImageBean is Serializable too.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A roommate-wanted ad edited on the client, built by DataMapper from QiuzuEntity.
 */
public class DemandBean implements Serializable {
    private int did;
    private String title;
    private String city;
    private String district;
    /**
     * The place name; no check ties it to city, district or the coordinates below.
     */
    private String placename;
    /**
     * Named longitude and latitude here, while QiuzuEntity calls the same values lng and lat.
     */
    private double longitude;
    private double latitude;
    /**
     * Stored as set; nothing checks that minRental is at most maxRental.
     */
    private int minRental;
    private int maxRental;
    /**
     * A String here, while QiuzuEntity carries the same date as epoch milliseconds, so the two
     * need a conversion between them.
     */
    private String arrivalDate;
    private String introduction;
    private String soundPath;
    /**
     * An int here, while QiuzuEntity.soundLength is a long.
     */
    private int soundDuration;
    /**
     * Final and has no setter, so entries go through addImageBeans. getImgs returns this same
     * list, not a copy.
     */
    private final List<ImageBean> imgs = new ArrayList<>();

    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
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

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getMinRental() {
        return minRental;
    }

    public void setMinRental(int minRental) {
        this.minRental = minRental;
    }

    public int getMaxRental() {
        return maxRental;
    }

    public void setMaxRental(int maxRental) {
        this.maxRental = maxRental;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getSoundPath() {
        return soundPath;
    }

    public void setSoundPath(String soundPath) {
        this.soundPath = soundPath;
    }

    public int getSoundDuration() {
        return soundDuration;
    }

    public void setSoundDuration(int soundDuration) {
        this.soundDuration = soundDuration;
    }

    /**
     * Callers can add or remove entries through the returned list, and those changes land in this
     * bean.
     */
    public List<ImageBean> getImgs() {
        return imgs;
    }

    /**
     * Appends every item of the list; a null list is ignored.
     */
    public void addImageBeans(List<ImageBean> items) {
        // A null list leaves imgs unchanged instead of throwing from addAll.
        if (items == null) return;
        // Appends after any existing entries and does not remove duplicates, so adding [a, b]
        // twice leaves a, b, a, b.
        imgs.addAll(items);
    }
}
