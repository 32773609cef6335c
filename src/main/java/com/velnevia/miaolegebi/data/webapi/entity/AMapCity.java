package com.velnevia.miaolegebi.data.webapi.entity;

/**
 * City found by the AMap reverse geocoding call. cityadcode is the city's region code as text,
 * e.g. "510100"; null when the key is absent.
 */
public class AMapCity {
    private String cityadcode;

    public String getCityadcode() {
        return cityadcode;
    }

    public void setCityadcode(String cityadcode) {
        this.cityadcode = cityadcode;
    }
}
