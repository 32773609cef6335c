package com.velnevia.miaolegebi.data.webapi.entity;

/**
 * The logged-in user returned by the login and bind calls in UserSummaryResult.data. It has no
 * annotations, so JSON keys must equal the field names.
 */
public class UserSummary {
    private long id;
    private String token;
    private String nickname;
    private String phone;
    private boolean hasNewComment;
    private boolean firstLogin;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isHasNewComment() {
        return hasNewComment;
    }

    public void setHasNewComment(boolean hasNewComment) {
        this.hasNewComment = hasNewComment;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }
}
