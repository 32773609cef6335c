/*
 * Wraps a UserRentPagedData page as the data payload of an ApiResult response.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

public class UserRentResult extends ApiResult {

    private UserRentPagedData data;

    public void setData(UserRentPagedData data) {
        this.data = data;
    }

    public UserRentPagedData getData() {
        return data;
    }
}
