/*
 * Holds a status string and an AMapCity payload as plain get/set pairs; nothing here checks or
 * interprets the status value.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

public class AMapCityResult {
    private String status;
    private AMapCity data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(AMapCity data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public AMapCity getData() {
        return data;
    }
}
