package com.velnevia.miaolegebi.data.sqlite.entity;

import com.orm.SugarRecord;
import com.orm.dsl.Column;
import com.orm.dsl.Table;

/**
 * A business district (商圈) of an urban district, stored in the BusinessDistrict table.
 * districtCode is the Code of the district's row in Regions.
 */
@Table(name = "BusinessDistrict")
public class BusinessDistrictEntity extends SugarRecord {

    @Column(name = "districtCode")
    private long districtCode;
    @Column(name = "name")
    private String name;
    @Column(name = "lat")
    private double lat;
    @Column(name = "lng")
    private double lng;

    public void setDistrictCode(long districtCode) {
        this.districtCode = districtCode;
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

    public long getDistrictCode() {
        return districtCode;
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
