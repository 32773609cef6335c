package com.velnevia.miaolegebi.presentation.model;

import java.util.List;

/**
 * One house in the user's own house list, with its rooms. fold tells the list whether the rooms are
 * shown folded; roomList is null when the house has no rooms.
 */
public class MyHouseModel {
    private long id;
    private String title;
    private String shareTitle;
    private List<MyHouseRoomModel> roomList;
    private boolean fold;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public List<MyHouseRoomModel> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<MyHouseRoomModel> roomList) {
        this.roomList = roomList;
    }

    public boolean isFold() {
        return fold;
    }

    public void setFold(boolean fold) {
        this.fold = fold;
    }
}
