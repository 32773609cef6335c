/*
 * Holds the full detail of one rental listing as Gson reads it: location and building text,
 * contacts, publisher profile, tags, facilities and photos, price and payment, room counts,
 * coordinates, audio, nearby transit and areas, and a list of further rooms. SerializedName binds
 * each field to a JSON key, and every field except roomieSex uses its own name as that key. No
 * field has an initializer, so a key missing from the JSON leaves lists and strings null, numbers
 * 0 and booleans false.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no constructor, so every field holds its Java default until Gson or a setter fills it.
 */
public class RentDetails implements Serializable {
    /**
     * A long id, while HouseRoomBean uses an int, so values beyond the int range still fit here.
     */
    @SerializedName("id")
    private long id;
    // 名字
    @SerializedName("name")
    private String name;
    // 市区
    @SerializedName("city")
    private String city;
    // 区域
    @SerializedName("district")
    private String district;
    // 小区
    @SerializedName("communityName")
    private String communityName;
    // 总楼层
    @SerializedName("totalFloor")
    private String totalFloor;
    // 楼层
    @SerializedName("floor")
    private String floor;
    // 联系人
    @SerializedName("contacts")
    private String contacts;
    // 联系电话
    @SerializedName("phone")
    private String phone;
    // 分享url
    @SerializedName("shareUrl")
    private String shareUrl;
    // 发布者头像
    @SerializedName("pubPhoto")
    private String pubPhoto;
    // 发布者昵称
    @SerializedName("pubNickname")
    private String pubNickname;
    // 标签
    @SerializedName("tags")
    private List<String> tags;
    // 设施
    @SerializedName("facility")
    private List<String> facility;
    // 照片
    @SerializedName("photos")
    private List<String> photos;
    // 发布时间
    @SerializedName("publishTime")
    private long publishTime;
    // 租金
    @SerializedName("price")
    private long price;
    // 支付方式
    @SerializedName("paymentMethod")
    private String paymentMethod;
    // 室友性别
    @SerializedName("sex")
    private int roomieSex;
    // 可入住人数
    @SerializedName("liveNo")
    private int liveNo;
    // 可入住日期
    @SerializedName("arrivalDate")
    private long arrivalDate;


    // 收藏过
    @SerializedName("userIsStore")
    private boolean userIsStore;
    // 点赞过
    @SerializedName("userIsThumbsUp")
    private boolean userIsThumbsUp;


    //  声明
    @SerializedName("declaration")
    private String declaration;
    /**
     * The annotation sits above the Chinese comment, yet it still binds to the next declaration,
     * decorationLevel.
     */
    @SerializedName("decorationLevel")
    //  装修程度
    private String decorationLevel;
    //租客偏好
    @SerializedName("rentTags")
    private List<String> rentTags;



    // 面积
    @SerializedName("size")
    private double size;
    // 房
    @SerializedName("roomNo")
    private int roomNo;
    // 厅
    @SerializedName("saloonNo")
    private int saloonNo;
    // 卫
    @SerializedName("toiletNo")
    private int toiletNo;

    // 发布者id
    @SerializedName("pubId")
    private long pubId;
    //发布者性别
    @SerializedName("pubSex")
    private int pubSex;
    //发布者生日
    @SerializedName("pubBirthday")
    private long pubBirthday;
    //发布者设施
    @SerializedName("pubFacility")
    private List<String> pubFacility;



    /**
     * Kept apart from id; this class does not relate the two values.
     */
    @SerializedName("houseId")
    private long houseId;
    /**
     * Longitude and latitude as doubles. A missing key leaves both at 0.0, which is itself a valid
     * coordinate, so an absent location cannot be told apart from that point.
     */
    @SerializedName("lng")
    private double lng;
    @SerializedName("lat")
    private double lat;
    // 声音
    @SerializedName("soundUrl")
    private String soundUrl;
    /**
     * Length of the audio at soundUrl as a raw long; this class fixes no unit for it.
     */
    @SerializedName("soundLength")
    private long soundLength;
    //公交线路
    @SerializedName("nearbyBusLine")
    private List<String> nearbyBusLine;
    //地铁线路
    @SerializedName("nearbyMetroLine")
    private List<String> nearbyMetroLine;
    //周边区域
    @SerializedName("nearbyAreas")
    private List<String> nearbyAreas;
    /**
     * Further rooms listed with this one, each as a NextRoomsEntity; null when the key is missing.
     */
    @SerializedName("rooms")
    private List<NextRoomsEntity> rooms;



    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * The price is a long here, whereas each NextRoomsEntity in rooms holds an int price.
     */
    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    /**
     * Returns the raw long publish time; this class converts it to no date form.
     */
    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * The publisher's birthday as a raw long, passed through unchanged.
     */
    public long getPubBirthday() {
        return pubBirthday;
    }

    public void setPubBirthday(long pubBirthday) {
        this.pubBirthday = pubBirthday;
    }

    /**
     * Raw long arrival date; 0 means the key was absent or held 0.
     */
    public long getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(long arrivalDate) {
        this.arrivalDate = arrivalDate;
    }


    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }
    public long getSoundLength() {
        return soundLength;
    }

    public void setSoundLength(long soundLength) {
        this.soundLength = soundLength;
    }
    public long getPubId() {
        return pubId;
    }

    public void setPubId(long pubId) {
        this.pubId = pubId;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
    /**
     * Area as a double, read from the JSON key size.
     */
    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    /**
     * A room count here, while HouseRoomBean uses the name roomNo for a String name.
     */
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
     * Publisher sex as a raw int; this class defines no values for it.
     */
    public int getPubSex() {
        return pubSex;
    }

    public void setPubSex(int pubSex) {
        this.pubSex = pubSex;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public String getDecorationLevel() {
        return decorationLevel;
    }

    public void setDecorationLevel(String decorationLevel) {
        this.decorationLevel = decorationLevel;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    /**
     * Floor values are strings here, unlike RentRoom's int floor, so they pass through as text.
     */
    public String getTotalFloor() {
        return totalFloor;
    }

    public void setTotalFloor(String totalFloor) {
        this.totalFloor = totalFloor;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getPubPhoto() {
        return pubPhoto;
    }

    public void setPubPhoto(String pubPhoto) {
        this.pubPhoto = pubPhoto;
    }

    public String getPubNickname() {
        return pubNickname;
    }

    public void setPubNickname(String pubNickname) {
        this.pubNickname = pubNickname;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * Read from the JSON key sex, not roomieSex; 0 when that key is missing.
     */
    public int getRoomieSex() {
        return roomieSex;
    }

    public void setRoomieSex(int roomieSex) {
        this.roomieSex = roomieSex;
    }

    public int getLiveNo() {
        return liveNo;
    }

    public void setLiveNo(int liveNo) {
        this.liveNo = liveNo;
    }

    /**
     * Returns false both when the flag is false and when the key is missing; the primitive cannot
     * tell these two cases apart.
     */
    public boolean isUserIsStore() {
        return userIsStore;
    }

    public void setUserIsStore(boolean userIsStore) {
        this.userIsStore = userIsStore;
    }

    /**
     * Same default as isUserIsStore: a missing key reads as false.
     */
    public boolean isUserIsThumbsUp() {
        return userIsThumbsUp;
    }

    public void setUserIsThumbsUp(boolean userIsThumbsUp) {
        this.userIsThumbsUp = userIsThumbsUp;
    }

    /**
     * Returns the list this object holds, or null when the response had no tags key.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getFacility() {
        return facility;
    }

    public void setFacility(List<String> facility) {
        this.facility = facility;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }



    /**
     * Separate from getTags; each list is filled from its own JSON key.
     */
    public List<String> getRentTags() {
        return rentTags;
    }

    public void setRentTags(List<String> rentTags) {
        this.rentTags = rentTags;
    }

    public List<String> getPubFacility() {
        return pubFacility;
    }

    public void setPubFacility(List<String> pubFacility) {
        this.pubFacility = pubFacility;
    }


    /**
     * Bus lines, metro lines and nearby areas are three separate lists, each null when its key is
     * missing.
     */
    public List<String> getNearbyBusLine() {
        return nearbyBusLine;
    }

    public void setNearbyBusLine(List<String> nearbyBusLine) {
        this.nearbyBusLine = nearbyBusLine;
    }

    public List<String> getNearbyMetroLine() {
        return nearbyMetroLine;
    }

    public void setNearbyMetroLine(List<String> nearbyMetroLine) {
        this.nearbyMetroLine = nearbyMetroLine;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this object; null when
     * rooms was absent.
     */
    public List<NextRoomsEntity> getRooms() {
        return rooms;
    }

    public void setRooms(List<NextRoomsEntity> rooms) {
        this.rooms = rooms;
    }

    public List<String> getNearbyAreas() {
        return nearbyAreas;
    }

    public void setNearbyAreas(List<String> nearbyAreas) {
        this.nearbyAreas = nearbyAreas;
    }

    /**
     * One room entry within rooms, mapped by SerializedName keys. It is Serializable because Java
     * serialization of a RentDetails also writes every object in that list.
     */
    public static class NextRoomsEntity implements Serializable {
        @SerializedName("id")
        private long id;
        @SerializedName("name")
        private String name;
        /**
         * An int price, narrower than the long price of the enclosing class.
         */
        @SerializedName("price")
        private int price;
        @SerializedName("photo")
        private String photo;
        @SerializedName("declaration")
        private String declaration;

        /**
         * Setters come first and getters after; each one only stores or returns its field, with no
         * checks.
         */
        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setDeclaration(String declaration) {
            this.declaration = declaration;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public String getPhoto() {
            return photo;
        }

        public String getDeclaration() {
            return declaration;
        }

    }

}
