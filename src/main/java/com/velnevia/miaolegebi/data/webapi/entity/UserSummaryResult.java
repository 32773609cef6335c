/*
 * Carries a UserSummary as the data payload of a NetResult response.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import com.google.gson.annotations.SerializedName;

public class UserSummaryResult extends NetResult{

    /**
     * The annotation keeps the JSON key as data, even if the field is later renamed.
     */
    @SerializedName("data")
    private UserSummary data;

    public void setData(UserSummary data) {
        this.data = data;
    }

    public UserSummary getData() {
        return data;
    }
}
