/*
 * Plain mutable holder for one viewing request as the list shows it: each field has a getter and
 * setter and no other logic, so nothing here checks, converts or formats a value on its way in or
 * out.
 */
package com.velnevia.miaolegebi.presentation.model;

/**
 * One viewing request as the order list shows it. roomNames, address and applyTime are display
 * text; roomBehalf is the id of the first room asked for.
 */
public class MyOrderModel {
    /**
     * The long ids start at 0 until a setter runs, so an id that was never set and a real id of 0
     * read the same.
     */
    private long id;
    private long userId;
    private String userName;
    private String userPhoto;
    private String userPhone;
    private String memo;
    /**
     * These three are stored as ready display strings; nothing here joins room names or formats
     * the time, so callers must hand them over already formatted.
     */
    private String roomNames;
    private String applyTime;
    private String address;
    private long roomBehalf;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getRoomNames() {
        return roomNames;
    }

    public void setRoomNames(String roomNames) {
        this.roomNames = roomNames;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getRoomBehalf() {
        return roomBehalf;
    }

    public void setRoomBehalf(long roomBehalf) {
        this.roomBehalf = roomBehalf;
    }
}
