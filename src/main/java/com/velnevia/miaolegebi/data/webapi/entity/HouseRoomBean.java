/*
 * Holds one room's details for entry and checks them before use, as a Gson-mapped, Serializable
 * bean. The constructor presets sex to -1 and assigns a random UUID. Setters fill the fields, and
 * addImageBean collects images while skipping null and duplicates. checkData then walks the fields
 * in a fixed order and returns the first prompt string, or null once every check passes. equals
 * compares only the UUID, so two beans with the same UUID are equal even when their other fields
 * differ.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class HouseRoomBean implements Serializable{

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String roomNo;//名字
    @SerializedName("size")
    private double area;//面积
    @SerializedName("price")
    private int rental;//租金
    @SerializedName("sex")
    private int sex;//性别 -1未选择
    @SerializedName("paymentMethod")
    private String payMethod;//支付方式
    @SerializedName("liveNo")
    private int limit;// 可入住人数

    @SerializedName("facility")
    private List<String> facility = new ArrayList<>();//房间设施
    @SerializedName("tags")
    private List<String> roomTags = new ArrayList<>();//房间标签
    @SerializedName("rentTags")
    private List<String> chumTags = new ArrayList<>();//室友标签
    /**
     * Final and not annotated, so this list changes only through addImageBean or through the list
     * getImgs returns. checkData tests this list, not photos.
     */
    private final List<ImageBean> imgs = new ArrayList<>();
    @SerializedName("photos")
    private List<String> photos = new ArrayList<>();
    @SerializedName("arrivalDate")
    private long arrivalDate;//可入住日期
    private String uuid;

    /**
     * Sex starts at -1 so that checkData reports it as unchosen until a setter stores 0 or more.
     * The random UUID gives each new bean its own identity for equals.
     */
    public HouseRoomBean(){
        setSex(-1);
        setUuid(UUID.randomUUID().toString());
    }

    /**
     * Returns the prompt for the first failed check, or null when all pass, so the order matters:
     * with area 0 and sex -1, only the area prompt comes back. The three list fields that have
     * setters fail on null just as they do when empty.
     */
    public String checkData(){
        if(area <= 0)return "请输入正确的面积";
        if(rental <= 0) return "请输入正确的租金";
        if(sex < 0) return "请选择性别";
        if((payMethod == null) || (payMethod.length() == 0)) return "请选择支付方式";
        // Zero and negative values fail, so the default of 0 counts as not entered.
        if(limit <= 0) return "请输入可住人数";
        // 0 is the long default, so an arrival date that was never set fails here; any other
        // value, negative included, passes.
        if( arrivalDate == 0) return "请选择入住时间";
        if((facility == null) || (facility.isEmpty())) return "请选择房间设施";
        if((roomTags == null) || (roomTags.isEmpty())) return "请选择房间标签";
        if((chumTags == null) || (chumTags.isEmpty())) return "请选择室友标签";
        if((imgs == null) || (imgs.isEmpty())) return "请选择图片";
        return null;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public int getRental() {
        return rental;
    }

    public void setRental(int rental) {
        this.rental = rental;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public List<String> getFacility() {
        return facility;
    }

    public void setFacility(List<String> facility) {
        this.facility = facility;
    }

    public List<String> getRoomTags() {
        return roomTags;
    }

    public void setRoomTags(List<String> roomTags) {
        this.roomTags = roomTags;
    }

    public List<String> getChumTags() {
        return chumTags;
    }

    public void setChumTags(List<String> chumTags) {
        this.chumTags = chumTags;
    }

    public List<ImageBean> getImgs() {
        return imgs;
    }
    /**
     * Skips null and any item the list already contains by ImageBean's equals, so adding the same
     * image twice keeps a single entry.
     */
    public void addImageBean(ImageBean item){
        if(item == null)return;
        if(imgs.contains(item))return;
        imgs.add(item);
    }
    public long getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(long arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    @Override
    public boolean equals(Object obj){
        HouseRoomBean bean = (HouseRoomBean)obj;
        return bean.getUuid().equals(getUuid());
    }
}
