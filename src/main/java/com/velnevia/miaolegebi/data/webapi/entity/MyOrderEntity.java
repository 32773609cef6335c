/*
 * Gson fills these fields directly for each request in the page. The nested MyOrderRoomEntity
 * lists the rooms the request names, so one request can cover several rooms of the user. Setters
 * only store their argument and getters return it.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import java.util.List;

/**
 * Item of MyOrderPagedData: one viewing request for the user's rooms. It has no annotations, so
 * JSON keys must equal the field names. Missing numbers read as 0, missing strings and lists as
 * null.
 */
public class MyOrderEntity {
    private long id;
    /**
     * The requesting user, a long like id; userName, userPhoto and userPhone describe that user.
     */
    private long userId;
    private String userName;
    private String userPhoto;
    private String userPhone;
    private String memo;
    private String address;
    /**
     * A long, read as 0 when absent; no unit is fixed here.
     */
    private long time;
    /**
     * Null when absent; a request with no rooms may arrive as an empty list instead.
     */
    private List<MyOrderRoomEntity> rooms;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<MyOrderRoomEntity> getRooms() {
        return rooms;
    }

    public void setRooms(List<MyOrderRoomEntity> rooms) {
        this.rooms = rooms;
    }

    /**
     * One room named in a viewing request.
     */
    public static class MyOrderRoomEntity {
        /**
         * Unlike MyHouseRoomEntity, only the id and the display name are carried.
         */
        private long roomId;
        private String roomName;

        public long getRoomId() {
            return roomId;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }
    }
}
