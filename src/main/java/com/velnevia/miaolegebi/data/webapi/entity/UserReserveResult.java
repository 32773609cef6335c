/*
 * Wraps a PageResult of UserReserve as the data payload of an ApiResult response, and the class is
 * marked Serializable.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserReserveResult extends ApiResult implements Serializable {

    /**
     * Maps the JSON key data onto the field pageInfo.
     */
    @SerializedName("data")
    private PageResult<UserReserve> pageInfo;

    public PageResult<UserReserve> getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageResult<UserReserve> pageInfo) {
        this.pageInfo = pageInfo;
    }

}
