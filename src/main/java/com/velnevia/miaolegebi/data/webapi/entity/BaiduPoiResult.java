/*
 * Extends ApiResult with a list of BaiduPoi filled from the JSON key "data", so the Java name pois
 * differs from the name on the wire.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BaiduPoiResult extends ApiResult implements Serializable {
    @SerializedName("data")
    private List<BaiduPoi> pois;

    public List<BaiduPoi> getPois() {
        return pois;
    }

    public void setPois(List<BaiduPoi> pois) {
        this.pois = pois;
    }
}
