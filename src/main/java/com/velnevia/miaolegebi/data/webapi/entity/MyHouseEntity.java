/*
 * Gson fills these fields directly from each item in the list. The nested MyHouseRoomEntity type
 * holds the rooms, so one house arrives as one object with its rooms array. Setters only store
 * their argument and getters return it.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

/**
 * Item of MyHousePagedData: one house the user published, with its rooms. It has no annotations, so
 * JSON keys must equal the field names. Missing numbers read as 0, missing strings and arrays as
 * null.
 */
public class MyHouseEntity {
    private long houseId;
    private String district;
    private String communityName;
    /**
     * floor and totalFloor are strings, so comparing them as numbers needs a parse first.
     */
    private String floor;
    private String totalFloor;
    /**
     * Counts of rooms, saloons and toilets; nothing checks them against the length of rooms.
     */
    private int roomNo;
    private int saloonNo;
    private int toiletNo;
    /**
     * May be null or empty; callers iterate it only after a null check.
     */
    private MyHouseRoomEntity[] rooms;

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getTotalFloor() {
        return totalFloor;
    }

    public void setTotalFloor(String totalFloor) {
        this.totalFloor = totalFloor;
    }

    public int getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(int roomNo) {
        this.roomNo = roomNo;
    }

    public int getSaloonNo() {
        return saloonNo;
    }

    public void setSaloonNo(int saloonNo) {
        this.saloonNo = saloonNo;
    }

    public int getToiletNo() {
        return toiletNo;
    }

    public void setToiletNo(int toiletNo) {
        this.toiletNo = toiletNo;
    }

    /**
     * Returns the stored array itself, so edits to its elements change this entity.
     */
    public MyHouseRoomEntity[] getRooms() {
        return rooms;
    }

    public void setRooms(MyHouseRoomEntity[] rooms) {
        this.rooms = rooms;
    }

    /**
     * One room of a house in MyHouseEntity.rooms. rentState 1 means the room is on offer.
     */
    public static class MyHouseRoomEntity {
        /**
         * Nested and static, so Gson can build it without an enclosing MyHouseEntity.
         */
        private long roomId;
        private String name;
        /**
         * A long count; it reads 0 when the key is absent.
         */
        private long browseNo;
        private int rentState;
        /**
         * Null when the reply has no such key.
         */
        private String shareUrl;

        public long getRoomId() {
            return roomId;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getBrowseNo() {
            return browseNo;
        }

        public void setBrowseNo(long browseNo) {
            this.browseNo = browseNo;
        }

        public int getRentState() {
            return rentState;
        }

        public void setRentState(int rentState) {
            this.rentState = rentState;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
