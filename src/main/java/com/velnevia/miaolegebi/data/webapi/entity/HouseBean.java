/*
 * Holds one house listing as Gson maps it: community, contact, floor and room counts, decoration
 * level, shared facilities, a list of HouseRoomBean rooms, coordinates, place names and a voice
 * clip. Two fields, communityAddress and soundLocalPath, carry no @SerializedName key, unlike
 * every other field. It is Serializable so a whole listing can be passed on in one piece, and
 * every member is a plain get/set pair.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HouseBean implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("communityName")
    private String communityName;
    private String communityAddress;
    @SerializedName("declaration")
    private String declaration;
    /**
     * Key "soundUrl" fills soundPath, which is kept apart from soundLocalPath below; nothing here
     * copies one into the other.
     */
    @SerializedName("soundUrl")
    private String soundPath;
    @SerializedName("soundLength")
    private int soundDuration;
    private String soundLocalPath;
    /**
     * Key "contacts" fills linkman, which is read through getLinkman.
     */
    @SerializedName("contacts")
    private String linkman;
    @SerializedName("phone")
    private String phone;
    /**
     * Stored apart from floorNumber; nothing here checks floorNumber against totalFloor.
     */
    @SerializedName("totalFloor")
    private int totalFloor;
    /**
     * Keys floor, roomNo, saloonNo and toiletNo fill floorNumber, roomNumbers, hallNumbers and
     * toiletNumbers; each int stays 0 when its key is absent.
     */
    @SerializedName("floor")
    private int floorNumber;
    @SerializedName("roomNo")
    private int roomNumbers;
    @SerializedName("saloonNo")
    private int hallNumbers;
    @SerializedName("toiletNo")
    private int toiletNumbers;
    /**
     * Key "decorationLevel" fills fitment, which is held as free text.
     */
    @SerializedName("decorationLevel")
    private String fitment;
    /**
     * Starts as an empty list, so getCommonFacility returns non-null on a new bean; the list
     * becomes null if the JSON sends null for the key or setCommonFacility(null) is called.
     */
    @SerializedName("pubFacility")
    private List<String> commonFacility = new ArrayList<>();
    /**
     * Same default as commonFacility: an empty list of HouseRoomBean until JSON or setRooms
     * replaces it.
     */
    @SerializedName("rooms")
    private List<HouseRoomBean> rooms = new ArrayList<>();
    /**
     * Key "lng" fills longitude and key "lat" fills latitude; mixing them up swaps the
     * coordinates.
     */
    @SerializedName("lng")
    private double longitude;
    @SerializedName("lat")
    private double latitude;
    @SerializedName("city")
    private String city;
    @SerializedName("district")
    private String district;

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityAddress() {
        return communityAddress;
    }

    public void setCommunityAddress(String communityAddress) {
        this.communityAddress = communityAddress;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public int getTotalFloor() {
        return totalFloor;
    }

    public void setTotalFloor(int totalFloor) {
        this.totalFloor = totalFloor;
    }

    public int getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(int floorNumber) {
        this.floorNumber = floorNumber;
    }

    public int getRoomNumbers() {
        return roomNumbers;
    }

    public void setRoomNumbers(int roomNumbers) {
        this.roomNumbers = roomNumbers;
    }

    public int getHallNumbers() {
        return hallNumbers;
    }

    public void setHallNumbers(int hallNumbers) {
        this.hallNumbers = hallNumbers;
    }

    public int getToiletNumbers() {
        return toiletNumbers;
    }

    public void setToiletNumbers(int toiletNumbers) {
        this.toiletNumbers = toiletNumbers;
    }

    public String getFitment() {
        return fitment;
    }

    public void setFitment(String fitment) {
        this.fitment = fitment;
    }

    public List<String> getCommonFacility() {
        return commonFacility;
    }

    public void setCommonFacility(List<String> commonFacility) {
        this.commonFacility = commonFacility;
    }

    public List<HouseRoomBean> getRooms() {
        return rooms;
    }

    public void setRooms(List<HouseRoomBean> rooms) {
        this.rooms = rooms;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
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

    public String getSoundPath() {
        return soundPath;
    }

    public void setSoundPath(String soundPath) {
        this.soundPath = soundPath;
    }

    public int getSoundDuration() {
        return soundDuration;
    }

    public void setSoundDuration(int soundDuration) {
        this.soundDuration = soundDuration;
    }

    public String getSoundLocalPath() {
        return soundLocalPath;
    }

    public void setSoundLocalPath(String soundLocalPath) {
        this.soundLocalPath = soundLocalPath;
    }
}
