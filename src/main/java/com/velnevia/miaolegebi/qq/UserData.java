package com.velnevia.miaolegebi.qq;

/**
 * The QQ user info response, read by Gson (the field names are the JSON keys). The openid is not
 * in that response; AuthHelper sets it from the login result.
 */
public class UserData {

    private String openid;
    private String nickname;
    /**
     * "男" or "女".
     */
    private String gender;
    /**
     * QQ avatar, 100x100.
     */
    private String figureurl_qq_2;

    public String getOpenId() {
        return openid;
    }

    public void setOpenId(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }
}
