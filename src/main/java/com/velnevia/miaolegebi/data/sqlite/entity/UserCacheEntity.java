/*
 * Maps four user fields to columns through Sugar ORM: the class extends SugarRecord, each field
 * has a @Column name, and values go in and out only through plain setters and getters. There is no
 * @Table annotation, so the table name follows Sugar's default for this class.
 */
package com.velnevia.miaolegebi.data.sqlite.entity;

import com.orm.SugarRecord;
import com.orm.dsl.Column;

/**
 * A cached copy of another user's public profile (nickname, avatar, gender), looked up by UserId.
 */
public class UserCacheEntity extends SugarRecord {

    /**
     * A primitive long, so an entity whose userId was never set holds 0, not null.
     */
    @Column(name = "UserId")
    private long userId;

    @Column(name = "NickName")
    private String nickName;

    @Column(name = "Avatar")
    private String avatar;

    /**
     * A plain int; this class gives no meaning to its values.
     */
    @Column(name = "Gender")
    private int gender;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }
}
