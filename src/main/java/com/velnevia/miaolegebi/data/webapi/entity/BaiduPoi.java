package com.velnevia.miaolegebi.data.webapi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One place suggestion of location/suggestion. Serializable, so PoiSearchActivity can return it
 * in an Intent under "_poi". lat and lng stay 0 when the keys are absent.
 */
public class BaiduPoi implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("city")
    private String city;
    @SerializedName("district")
    private String district;
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
