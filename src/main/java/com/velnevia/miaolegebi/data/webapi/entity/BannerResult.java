package com.velnevia.miaolegebi.data.webapi.entity;

import java.util.List;

/**
 * Reply of the banner request: NetResult's code and msg, and the banners under "data".
 */
public class BannerResult extends NetResult {

    private List<BannerEntity> data;

    public void setData(List<BannerEntity> data) {
        this.data = data;
    }

    public List<BannerEntity> getData() {
        return data;
    }
}
