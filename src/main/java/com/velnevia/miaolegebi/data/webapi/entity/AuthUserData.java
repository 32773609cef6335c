/*
 * Carries one user's profile fields, each filled from the JSON key named in its @SerializedName,
 * and is Serializable so the whole object can be passed on in one piece. Every field is read and
 * written directly, except birthday, which getBirthdayStr turns into yyyy-MM-dd text.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AuthUserData implements Serializable {
    @SerializedName("username")
    private String username;
    @SerializedName("type")
    private int type;
    @SerializedName("thirdId")
    private String thirdId;
    @SerializedName("sex")
    private int sex;
    @SerializedName("photo")
    private String photo;
    @SerializedName("phone")
    private String phone;
    /**
     * Read by getBirthdayStr as epoch milliseconds, because it goes straight into new Date(long);
     * a missing key leaves it 0.
     */
    @SerializedName("birthday")
    private long birthday;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUsername() {
        return username;
    }

    public String getThirdId() {
        return thirdId;
    }

    public int getSex() {
        return sex;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhone() {
        return phone;
    }

    public long getBirthday() {
        return birthday;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns null if formatting throws, otherwise the date in the default time zone; with
     * birthday 0 and a UTC+8 default zone the result is 1970-01-01.
     */
    public String getBirthdayStr() {
        String s = null;
        try {
            // A new formatter is built on each call, so no instance is shared between callers;
            // SimpleDateFormat itself is not thread-safe.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date date = new Date(birthday);
            s = simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
}
