/*
 * Describes one banner entry as Gson maps it: a title, an image address, and an int gotoType
 * paired with a string gotoValue, all held as plain get/set pairs.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BannerEntity implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("gotoType")
    private int gotoType;
    @SerializedName("gotoValue")
    private String gotoValue;
    /**
     * The Java name differs from the wire key "img"; changing the annotation, not the field name,
     * changes which JSON value fills it.
     */
    @SerializedName("img")
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getGotoType() {
        return gotoType;
    }

    public void setGotoType(int gotoType) {
        this.gotoType = gotoType;
    }

    public String getGotoValue() {
        return gotoValue;
    }

    public void setGotoValue(String gotoValue) {
        this.gotoValue = gotoValue;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
