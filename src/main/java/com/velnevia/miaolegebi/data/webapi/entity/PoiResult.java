/*
 * Carries an array of Poi entries as the payload of a NetResult response.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

public class PoiResult extends NetResult {

    private Poi[] data;

    public void setData(Poi[] data) {
        this.data = data;
    }

    public Poi[] getData() {
        return data;
    }
}
