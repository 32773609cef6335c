package com.velnevia.miaolegebi.data.webapi.entity;

/**
 * ApiResult whose data payload is a UserRentOrderPageData page.
 */
public class UserRentOrderResult extends ApiResult {

    private UserRentOrderPageData data;

    public void setData(UserRentOrderPageData data) {
        this.data = data;
    }

    public UserRentOrderPageData getData() {
        return data;
    }
}
