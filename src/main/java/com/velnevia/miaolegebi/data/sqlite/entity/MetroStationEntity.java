package com.velnevia.miaolegebi.data.sqlite.entity;

import com.orm.SugarRecord;
import com.orm.dsl.Column;
import com.orm.dsl.Table;

/**
 * A metro station, stored in the MetroStation table. A station is tied to its line by the line's
 * name (lineName in Metro) and to its city by cityCode, as in MetroLineEntity. A station on two
 * lines has one row per line.
 */
@Table(name = "MetroStation")
public class MetroStationEntity extends SugarRecord {

    @Column(name = "cityCode")
    private long cityCode;
    @Column(name = "lineName")
    private String lineName;
    @Column(name = "name")
    private String name;
    @Column(name = "lat")
    private double lat;
    @Column(name = "lng")
    private double lng;

    public void setCityCode(long cityCode) {
        this.cityCode = cityCode;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public long getCityCode() {
        return cityCode;
    }

    public String getLineName() {
        return lineName;
    }

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
