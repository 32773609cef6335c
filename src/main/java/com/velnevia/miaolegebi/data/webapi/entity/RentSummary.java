/*
 * Summary of one rental listing: id, publish time, title, price, tags, cover photo, community,
 * comment count, location, publisher, store flag, description, notice, room layout, facilities and
 * images. The constructor installs an empty RentRoom so that getRoom returns an object before any
 * setter runs; every other reference field starts as null.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import java.util.List;

//摘要信息
public class RentSummary {
    private long id;//租房ID
    private long publishTime;
    private String title;
    /**
     * The price is a long, matching RentDetails and wider than HouseRoomBean's int rental.
     */
    private long price;
    private List<String> tags;//摘要数组
    private String photo;//封面图
    private String communityName;//小区名称
    private long commentCount;
    private BaiduPoi location;
    private long publisherUserId;//发布者ID
    private String publisherUserPhoto;//发布者图像
    /**
     * A plain boolean that defaults to false, so an unset flag reads as not stored.
     */
    private boolean userIsStore;
    private String desc;
    /**
     * Placed among the fields; its getter, getDesc, is the last method of the class.
     */
    public void setDesc(String desc){
        this.desc = desc;
    }
    private String notice;
    private RentRoom room;
    /**
     * Common and room facilities are kept as two separate lists, both null until set.
     */
    private List<String> commonFacility;
    private List<String> roomFacility;
    /**
     * Unlike in HouseRoomBean, this list has no initializer and no duplicate check; it stays null
     * until setImgs is called.
     */
    private List<ImageBean> imgs;

    /**
     * Supplies a RentRoom up front, so callers can set floor or area through getRoom() without a
     * null check, unless setRoom(null) runs later.
     */
    public RentSummary(){
        setRoom(new RentRoom());
    }

    public void setId(long id ){
        this.id = id;
    }
    public void setPublishTime(long time){
        this.publishTime = time;
    }
    public void setTitle(String title){
        this.title = title;
    }
    public void setPrice(long price){
        this.price = price;
    }
    public void setPhoto(String photo){
        this.photo = photo;
    }
    public void setCommunityName(String name){
        this.communityName = name;
    }
    public void setCommentCount(long count){
        this.commentCount = count;
    }
    public void setPublisherUserId(long userId){
        this.publisherUserId = userId;
    }
    public void setPublisherUserPhoto(String url){
        this.publisherUserPhoto = url;
    }
    public void setUserIsStore(boolean store){
        this.userIsStore = store;
    }
    public void setTags(List<String> tags){
        this.tags = tags;
    }
    public long getId(){
        return id;
    }
    public long getPublishTime(){
        return publishTime;
    }
    public String getTitle(){
        return title;
    }
    public long getPrice(){
        return price;
    }
    public String getPhoto(){
        return photo;
    }
    public String getCommunityName(){
        return communityName;
    }
    public long getCommentCount(){
        return commentCount;
    }
    public long getPublisherUserId(){
        return publisherUserId;
    }
    public String getPublisherUserPhoto(){
        return publisherUserPhoto;
    }
    public boolean isUserIsStore(){
        return userIsStore;
    }
    public List<String> getTags(){
        return tags;
    }

    public List<String> getRoomFacility() {
        return roomFacility;
    }

    public void setRoomFacility(List<String> roomFacility) {
        this.roomFacility = roomFacility;
    }

    public List<String> getCommonFacility() {
        return commonFacility;
    }

    public void setCommonFacility(List<String> commonFacility) {
        this.commonFacility = commonFacility;
    }

    public List<ImageBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<ImageBean> imgs) {
        this.imgs = imgs;
    }


    public BaiduPoi getLocation() {
        return location;
    }

    public void setLocation(BaiduPoi location) {
        this.location = location;
    }

    public RentRoom getRoom() {
        return room;
    }

    /**
     * Accepts null, which replaces the default room the constructor installed.
     */
    public void setRoom(RentRoom room) {
        this.room = room;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getDesc(){
        return desc;
    }
}
