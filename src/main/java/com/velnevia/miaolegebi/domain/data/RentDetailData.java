/*
 * Holds one listing's detail as plain mutable properties: each setter stores its argument
 * unchanged and each getter returns it, with no validation, conversion or derived values, so
 * whatever fills the object decides the format of every string. Numbers read 0, booleans false and
 * object fields null until set. The list fields keep the caller's own list, so a later change to
 * that list, or to one obtained through a getter, shows in every reader of this object. There is
 * no equals, hashCode or toString of its own, so two details compare by identity.
 */
package com.velnevia.miaolegebi.domain.data;

import java.util.List;

/**
 * Detail of one listing as the detail page shows it, built by DataMapper from RentDetails. Most
 * strings are display text already, e.g. roomieCount "2人" or houseTime "发布：3天前". curUserPhone
 * and curUserName are the logged-in user's, taken from the preferences.
 */
public class RentDetailData {
    /**
     * id and houseId are separate values; nothing here links them or checks that either is
     * positive.
     */
    private long id;
    private long houseId;
    private long userId;
    private String name;
    private String title;
    /**
     * price is a long, so it carries no fractional part; any unit or scaling is decided by whoever
     * sets it.
     */
    private long price;
    /**
     * praised and favorited default to false, so a detail built without them shows as neither
     * praised nor favorited.
     */
    private boolean praised;
    private boolean favorited;
    private String shareTile;
    /**
     * The share fields are independent strings; any of them may be null while the others are set.
     */
    private String shareDescr;
    private String shareUrl;
    private String communityName;
    /**
     * soundLength and soundUrl are set separately, so a length of 0 may sit beside a URL, or a
     * length beside a null URL.
     */
    private long soundLength;
    private String soundUrl;
    /**
     * Stored by reference like every list field here; a null list stays null, it is not replaced
     * by an empty one.
     */
    private List<String> specialLabels;
    private String phone;
    private String contactName;
    private String paywary;
    private String roomieGender;
    private String roomieCount;
    private String nearBusiness;
    private String houseCoverImage;
    private String houseTitle;
    private String houseDesc;
    /**
     * houseDesc and houseDesc_2 are two distinct values, each null until set; neither falls back
     * to the other.
     */
    private String houseDesc_2;
    private String houseTime;
    private String entryTime;
    private String userName;
    private String userHeadImage;
    /**
     * sex is a bare int with no mapping to a meaning kept in this class; unset it reads 0.
     */
    private int sex;
    private String userManifesto;
    /**
     * birthday is a long whose unit is not fixed here; unset it reads 0.
     */
    private long birthday;
    private List<String> rommieLabels;
    /**
     * lat and lng default to 0.0, so a detail whose coordinates were never set points at latitude
     * 0, longitude 0 rather than reading as missing.
     */
    private double lat;
    private double lng;
    private String trafficCondition;
    private List<String> images;
    private String address;
    private String palorRoom;
    private List<String> publicFacilities;
    private List<String> privateFacilities;
    private String finish;
    private String orientation;
    /**
     * area is a double, unlike the string fields beside it, so it holds a plain number with no
     * unit text.
     */
    private double area;
    private String floor;
    /**
     * otherRooms holds NextdoorHouseItem entries, not nested RentDetailData, so neighbouring rooms
     * carry only what that type holds.
     */
    private List<NextdoorHouseItem> otherRooms;
    /**
     * curUserPhone and curUserName are kept apart from phone and contactName; setting one pair
     * leaves the other unchanged.
     */
    private String curUserPhone;
    private String curUserName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public boolean isFavorited() {
        return favorited;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public String getShareTile() {
        return shareTile;
    }

    public void setShareTile(String shareTile) {
        this.shareTile = shareTile;
    }

    public String getShareDescr() {
        return shareDescr;
    }

    public void setShareDescr(String shareDescr) {
        this.shareDescr = shareDescr;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public long getSoundLength() {
        return soundLength;
    }

    public void setSoundLength(long soundLength) {
        this.soundLength = soundLength;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public List<String> getSpecialLabels() {
        return specialLabels;
    }

    public void setSpecialLabels(List<String> specialLabels) {
        this.specialLabels = specialLabels;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPaywary() {
        return paywary;
    }

    public void setPaywary(String paywary) {
        this.paywary = paywary;
    }

    public String getRoomieGender() {
        return roomieGender;
    }

    public void setRoomieGender(String roomieGender) {
        this.roomieGender = roomieGender;
    }

    public String getRoomieCount() {
        return roomieCount;
    }

    public void setRoomieCount(String roomieCount) {
        this.roomieCount = roomieCount;
    }

    public String getNearBusiness() {
        return nearBusiness;
    }

    public void setNearBusiness(String nearBusiness) {
        this.nearBusiness = nearBusiness;
    }

    public String getHouseCoverImage() {
        return houseCoverImage;
    }

    public void setHouseCoverImage(String houseCoverImage) {
        this.houseCoverImage = houseCoverImage;
    }

    public String getHouseTitle() {
        return houseTitle;
    }

    public void setHouseTitle(String houseTitle) {
        this.houseTitle = houseTitle;
    }

    public String getHouseDesc() {
        return houseDesc;
    }

    public void setHouseDesc(String houseDesc) {
        this.houseDesc = houseDesc;
    }

    public String getHouseDesc_2() {
        return houseDesc_2;
    }

    public void setHouseDesc_2(String houseDesc_2) {
        this.houseDesc_2 = houseDesc_2;
    }

    public String getHouseTime() {
        return houseTime;
    }

    public void setHouseTime(String houseTime) {
        this.houseTime = houseTime;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUserManifesto() {
        return userManifesto;
    }

    public void setUserManifesto(String userManifesto) {
        this.userManifesto = userManifesto;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public List<String> getRommieLabels() {
        return rommieLabels;
    }

    public void setRommieLabels(List<String> rommieLabels) {
        this.rommieLabels = rommieLabels;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getTrafficCondition() {
        return trafficCondition;
    }

    public void setTrafficCondition(String trafficCondition) {
        this.trafficCondition = trafficCondition;
    }

    /**
     * Returns the stored list itself or null; callers iterating it must check for null, and any
     * change made through it alters this object.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPalorRoom() {
        return palorRoom;
    }

    public void setPalorRoom(String palorRoom) {
        this.palorRoom = palorRoom;
    }

    public List<String> getPublicFacilities() {
        return publicFacilities;
    }

    public void setPublicFacilities(List<String> publicFacilities) {
        this.publicFacilities = publicFacilities;
    }

    public List<String> getPrivateFacilities() {
        return privateFacilities;
    }

    public void setPrivateFacilities(List<String> privateFacilities) {
        this.privateFacilities = privateFacilities;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    /**
     * Same rule as the other list getters: the stored list or null, shared rather than copied.
     */
    public List<NextdoorHouseItem> getOtherRooms() {
        return otherRooms;
    }

    public void setOtherRooms(List<NextdoorHouseItem> otherRooms) {
        this.otherRooms = otherRooms;
    }

    public String getCurUserPhone() {
        return curUserPhone;
    }

    public void setCurUserPhone(String curUserPhone) {
        this.curUserPhone = curUserPhone;
    }

    public String getCurUserName() {
        return curUserName;
    }

    public void setCurUserName(String curUserName) {
        this.curUserName = curUserName;
    }
}
