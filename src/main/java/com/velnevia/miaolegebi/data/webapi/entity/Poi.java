package com.velnevia.miaolegebi.data.webapi.entity;

/**
 * Item of PoiResult. It has no annotations, so JSON keys must equal the field names. Missing
 * coordinates read as 0 and missing strings as null.
 */
public class Poi {
    private String placename;
    private String city;
    private String district;
    private double lat;
    private double lng;

    public String getPlacename() {
        return placename;
    }

    public void setPlacename(String placename) {
        this.placename = placename;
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
