package com.velnevia.miaolegebi.domain.data;

/**
 * A place offered by the search box: a remote POI or a saved search key. fullName is
 * "city-district-name" for POIs and stays null for search keys, as do the coordinates.
 */
public class PoiData {
    private String name;
    private String fullName;
    private double lat;
    private double lng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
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
