/*
 * Holds a user id, a token, a rent id and text content as plain get/set pairs. Nothing is
 * validated: a long left unset stays 0 and a string left unset stays null.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

public class Comment {
    private long userId;
    private String token;
    private long rentId;
    private String content;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRentId(long rentId) {
        this.rentId = rentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public long getRentId() {
        return rentId;
    }

    public String getContent() {
        return content;
    }
}
