/*
 * Wraps a UserFavoritePagedData page as the data payload of an ApiResult response.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

public class UserFavoriteResult extends ApiResult {
    private UserFavoritePagedData data;

    public UserFavoritePagedData getData() {
        return data;
    }

    public void setData(UserFavoritePagedData data) {
        this.data = data;
    }
}
