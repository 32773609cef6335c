/*
 * Wraps a UserBookPeoplePagedData page as the data payload of an ApiResult response.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

public class UserBookPeopleResult extends ApiResult {

    private UserBookPeoplePagedData data;

    public void setData(UserBookPeoplePagedData data) {
        this.data = data;
    }

    public UserBookPeoplePagedData getData() {
        return data;
    }
}
