/*
 * Plain mutable holder for the room publish form: each field has a getter and setter and no logic,
 * so nothing here checks that counts, floors, area or rent are in range before they are sent.
 */
package com.velnevia.miaolegebi.presentation.model;

/**
 * Form data of a room to publish, sent by ApiPubrent.publishRoomV2.
 */
public class PubRoomBean {
    private String commName;
    private String commAddress;
    private String district;
    /**
     * Coordinates are doubles that start at 0.0, so a form whose location was never set carries
     * 0.0 and 0.0 rather than a missing value.
     */
    private double longitude;
    private double latitude;
    /**
     * Counts and floors are ints starting at 0; nothing ties floorNumber to totalFloor, so a floor
     * above the total is kept as given.
     */
    private int roomNumbers;
    private int hallNumbers;
    private int toiletNumbers;
    private int floorNumber;
    private int totalFloor;
    /**
     * roomType and paymethod are free strings here; this class enforces no set of allowed values.
     */
    private String roomType;
    private String paymethod;
    /**
     * Area and rent are doubles starting at 0.0, so an unset value and a real zero cannot be told
     * apart.
     */
    private double area;
    private double rent;
    /**
     * subject and descr are held exactly as given and stay null until set.
     */
    private String subject;
    private String descr;

    public String getCommName() {
        return commName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public String getCommAddress() {
        return commAddress;
    }

    public void setCommAddress(String commAddress) {
        this.commAddress = commAddress;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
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

    public int getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(int floorNumber) {
        this.floorNumber = floorNumber;
    }

    public int getTotalFloor() {
        return totalFloor;
    }

    public void setTotalFloor(int totalFloor) {
        this.totalFloor = totalFloor;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getPaymethod() {
        return paymethod;
    }

    public void setPaymethod(String paymethod) {
        this.paymethod = paymethod;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public double getRent() {
        return rent;
    }

    public void setRent(double rent) {
        this.rent = rent;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }
}
