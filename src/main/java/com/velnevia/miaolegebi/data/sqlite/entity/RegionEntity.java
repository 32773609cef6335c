/*
 * Maps a row of the Regions table through Sugar ORM. It pairs numeric codes and a level with the
 * two double values Lng and Lat and several name strings. Setters fill the fields before the
 * inherited save writes them, and getters return what a query loaded into the row.
 */
package com.velnevia.miaolegebi.data.sqlite.entity;

import com.orm.SugarRecord;
import com.orm.dsl.Column;
import com.orm.dsl.Table;

/**
 * There is no explicit constructor, so the ORM builds rows from query results with the implicit
 * no-argument one. A constructor with parameters would need a no-argument one kept beside it.
 */
@Table(name = "Regions")
public class RegionEntity extends SugarRecord {
    @Column(name = "Code")
    private long code;
    /**
     * Stored as given: nothing here checks that parentCode or level agree with any other row.
     */
    @Column(name = "ParentCode")
    private long parentCode;
    @Column(name = "Level")
    private int level;
    /**
     * Lng and Lat accept any double, including NaN or values out of any expected range, because
     * the setters do no checks.
     */
    @Column(name = "Lng")
    private double lng;
    @Column(name = "Lat")
    private double lat;
    @Column(name = "Name")
    private String name;
    @Column(name = "ShortName")
    private String shortName;
    /**
     * mergerName, shortName and name are independent strings, so this class never builds one from
     * another.
     */
    @Column(name = "MergerName")
    private String mergerName;
    @Column(name = "PinYin")
    private String pinYin;

    public void setCode(long code) {
        this.code = code;
    }

    public void setParentCode(long parentCode) {
        this.parentCode = parentCode;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setMergerName(String mergerName) {
        this.mergerName = mergerName;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public long getCode() {
        return code;
    }

    public long getParentCode() {
        return parentCode;
    }

    public int getLevel() {
        return level;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getMergerName() {
        return mergerName;
    }

    public String getPinYin() {
        return pinYin;
    }
}
