/*
 * Serializable holder for a rental's layout: floor, room, parlor and toilet counts, orientation
 * and fitment text, and a float area.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import java.io.Serializable;

public class RentRoom implements Serializable{

    /**
     * Floor is an int here, while RentDetails keeps floors as strings.
     */
    private int floor;
    private int countRoom;
    private int countParlor;
    private int countToilet;
    /**
     * Orientation and fitment are free text; this class applies no set of allowed values.
     */
    private String orientation;
    private String fitment;
    /**
     * A float, unlike the double areas in HouseRoomBean and RentDetails.
     */
    private float area;

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public int getCountRoom() {
        return countRoom;
    }

    public void setCountRoom(int countRoom) {
        this.countRoom = countRoom;
    }

    public int getCountParlor() {
        return countParlor;
    }

    public void setCountParlor(int countParlor) {
        this.countParlor = countParlor;
    }

    public int getCountToilet() {
        return countToilet;
    }

    public void setCountToilet(int countToilet) {
        this.countToilet = countToilet;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getFitment() {
        return fitment;
    }

    public void setFitment(String fitment) {
        this.fitment = fitment;
    }

    public float getArea() {
        return area;
    }

    public void setArea(float area) {
        this.area = area;
    }
}
