/*
 * Maps a user's stored record to a row through Sugar ORM. It holds ids, tokens, profile fields and
 * a raw byte array, and uses plain accessors to fill fields before the inherited save and to read
 * them after a query. No table name is given, so the ORM derives one from the class.
 */
package com.velnevia.miaolegebi.data.sqlite.entity;

import com.orm.SugarRecord;
import com.orm.dsl.Column;
import com.orm.dsl.Unique;

import java.util.Date;

public class UserEntity extends SugarRecord {
    @Column(name = "UserId")
    @Unique
    private long userId;

    @Column(name = "Token")
    private String token;

    @Column(name = "UserName")
    private String userName;

    @Column(name = "HeadImg")
    private String headImg;

    @Column(name = "Birthday")
    private java.util.Date birthday;

    @Column(name = "Sex")
    private int sex;

    @Column(name = "ThrId")
    private String thrId;

    @Column(name = "ThrToken")
    private String thrToken;

    @Column(name = "ThrType")
    private int thrType;

    /**
     * Kept as a byte array, so it goes into a binary column with no conversion done by this class.
     */
    @Column(name = "Body")
    private byte[] body;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * The setter stores the caller's Date reference itself. A later change to that object also
     * changes this entity's value before it is saved.
     */
    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setThrId(String thrId) {
        this.thrId = thrId;
    }

    public void setThrToken(String thrToken) {
        this.thrToken = thrToken;
    }

    public void setThrType(int thrType) {
        this.thrType = thrType;
    }

    /**
     * The setter keeps the array reference, and getBody returns that same array. Writes through
     * either side alter the stored bytes in memory.
     */
    public void setBody(byte[] body) {
        this.body = body;
    }

    public long getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public Date getBirthday() {
        return birthday;
    }

    public int getSex() {
        return sex;
    }

    public String getThrId() {
        return thrId;
    }

    public String getThrToken() {
        return thrToken;
    }

    public int getThrType() {
        return thrType;
    }

    public byte[] getBody() {
        return body;
    }
}
