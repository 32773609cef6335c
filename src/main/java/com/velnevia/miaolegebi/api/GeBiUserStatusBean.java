/*
 * Gson-mapped holder for four server flags that tell whether house status, bookings, comments or
 * nearby houses have changed. Each SerializedName gives the JSON key, so the Java field names can
 * differ from the wire names.
 */
package com.velnevia.miaolegebi.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A key absent from the JSON leaves its flag at false, the default for boolean.
 */
public class GeBiUserStatusBean implements Serializable {
    // 房间状态有修改
    @SerializedName("bdHouseStatusChange")
    private boolean houseStatusChange;
    // 预定信息有改变
    @SerializedName("hasNewBook")
    private boolean bookChange;
    // 评论信息有改变
    @SerializedName("hasNewComment")
    private boolean commentChange;
    // 附近房源是否有更新
    @SerializedName("hasNearBdHouse")
    private boolean nearHouseChange;

    public boolean isHouseStatusChange() {
        return houseStatusChange;
    }

    public void setHouseStatusChange(boolean houseStatusChange) {
        this.houseStatusChange = houseStatusChange;
    }

    public boolean isBookChange() {
        return bookChange;
    }

    public void setBookChange(boolean bookChange) {
        this.bookChange = bookChange;
    }

    public boolean isCommentChange() {
        return commentChange;
    }

    public void setCommentChange(boolean commentChange) {
        this.commentChange = commentChange;
    }

    public boolean isNearHouseChange() {
        return nearHouseChange;
    }

    public void setNearHouseChange(boolean nearHouseChange) {
        this.nearHouseChange = nearHouseChange;
    }

}
