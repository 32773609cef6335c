/*
 * Carries a UserInfo as the data payload, extending NetResult rather than ApiResult.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

public class UserInfoResult extends NetResult {

    UserInfo data ;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
}
