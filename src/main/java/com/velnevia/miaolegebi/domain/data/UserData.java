/*
 * Carries the current user's token, id, nickname, phone, comment flag and first-login state as
 * plain properties; setters store values as given and getters return them unchanged, with no
 * checks.
 */
package com.velnevia.miaolegebi.domain.data;

/**
 * The current user as the UI needs it, built by DataMapper from UserEntity or UserSummary.
 * commentNum is 1 when new comments exist, otherwise 0.
 */
public class UserData {
    private String token;
    private long userId;
    private String nickName;
    private String phone;
    /**
     * An int rather than a boolean; the setter accepts any value, so keeping it to 0 or 1 is up to
     * the code that fills it.
     */
    private int commentNum;
    /**
     * Reads false until set.
     */
    private boolean firstLogin;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }
}
