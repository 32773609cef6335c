/*
 * Carries the fields of a room-wanted post as a Gson-mapped, Serializable bean: each private field
 * is bound by @SerializedName to a JSON key of the same name and is read and written through plain
 * getters and setters with no checks. The two list fields start as empty ArrayLists and every
 * other field starts null, so with Gson's default settings an untouched model writes the lists as
 * empty arrays and leaves the other keys out. equals, hashCode and toString all walk the same
 * eleven fields, so a field added to the class has to be added to all three.
 */
package com.velnevia.miaolegebi;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 发布求租
 */
public class RoomwantedPublishModel implements Serializable {

  @SerializedName("cityId")
  private Integer cityId = null;

  @SerializedName("district")
  private String district = null;

  @SerializedName("placename")
  private String placename = null;

  @SerializedName("longitude")
  private Double longitude = null;

  @SerializedName("latitude")
  private Double latitude = null;

  /**
   * Starts as an empty list, not null, but setRoomType can still set it to null; getRoomType hands
   * out this same list, so a caller adding to it changes the model.
   */
  @SerializedName("roomType")
  private List<String> roomType = new ArrayList<String>();

  @SerializedName("budget")
  private Integer budget = null;

  /**
   * Boxed Long, so an unset date stays null and can be told apart from 0.
   */
  @SerializedName("applyDate")
  private Long applyDate = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("introduction")
  private String introduction = null;

  @SerializedName("photos")
  private List<String> photos = new ArrayList<String>();

  /**
   * 城市Id
   * @return cityId
  **/
  @ApiModelProperty(example = "null", value = "城市Id")
  public Integer getCityId() {
    return cityId;
  }

  public void setCityId(Integer cityId) {
    this.cityId = cityId;
  }

  /**
   * 行政区域
   * @return district
  **/
  @ApiModelProperty(example = "null", value = "行政区域")
  public String getDistrict() {
    return district;
  }

  public void setDistrict(String district) {
    this.district = district;
  }

  /**
   * 想住的地方
   * @return placename
  **/
  @ApiModelProperty(example = "null", value = "想住的地方")
  public String getPlacename() {
    return placename;
  }

  public void setPlacename(String placename) {
    this.placename = placename;
  }

  /**
   * 经度
   * @return longitude
  **/
  @ApiModelProperty(example = "null", value = "经度")
  public Double getLongitude() {
    return longitude;
  }

  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }

  /**
   * 纬度
   * @return latitude
  **/
  @ApiModelProperty(example = "null", value = "纬度")
  public Double getLatitude() {
    return latitude;
  }

  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }

  /**
   * 房间类型
   * @return roomType
  **/
  @ApiModelProperty(example = "null", value = "房间类型")
  public List<String> getRoomType() {
    return roomType;
  }

  /**
   * Stores the caller's list itself, not a copy, so later changes to that list show up in this
   * model and in its hashCode.
   */
  public void setRoomType(List<String> roomType) {
    this.roomType = roomType;
  }

  /**
   * 预算
   * @return budget
  **/
  @ApiModelProperty(example = "null", value = "预算")
  public Integer getBudget() {
    return budget;
  }

  public void setBudget(Integer budget) {
    this.budget = budget;
  }

  /**
   * 入住时间
   * @return applyDate
  **/
  @ApiModelProperty(example = "null", value = "入住时间")
  public Long getApplyDate() {
    return applyDate;
  }

  public void setApplyDate(Long applyDate) {
    this.applyDate = applyDate;
  }

  /**
   * 标题
   * @return title
  **/
  @ApiModelProperty(example = "null", value = "标题")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * 需求介绍
   * @return introduction
  **/
  @ApiModelProperty(example = "null", value = "需求介绍")
  public String getIntroduction() {
    return introduction;
  }

  public void setIntroduction(String introduction) {
    this.introduction = introduction;
  }

  /**
   * 图片
   * @return photos
  **/
  @ApiModelProperty(example = "null", value = "图片")
  public List<String> getPhotos() {
    return photos;
  }

  public void setPhotos(List<String> photos) {
    this.photos = photos;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact classes instead of using instanceof, so an instance of a subclass is never
    // equal to a plain RoomwantedPublishModel.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RoomwantedPublishModel roomwantedPublishModel = (RoomwantedPublishModel) o;
    // Objects.equals is null-safe, and two nulls count as equal. Lists compare element by element
    // in order, so ["a","b"] differs from ["b","a"]. The Double fields go through Double.equals,
    // so 0.0 and -0.0 differ while NaN equals NaN.
    return Objects.equals(this.cityId, roomwantedPublishModel.cityId) &&
        Objects.equals(this.district, roomwantedPublishModel.district) &&
        Objects.equals(this.placename, roomwantedPublishModel.placename) &&
        Objects.equals(this.longitude, roomwantedPublishModel.longitude) &&
        Objects.equals(this.latitude, roomwantedPublishModel.latitude) &&
        Objects.equals(this.roomType, roomwantedPublishModel.roomType) &&
        Objects.equals(this.budget, roomwantedPublishModel.budget) &&
        Objects.equals(this.applyDate, roomwantedPublishModel.applyDate) &&
        Objects.equals(this.title, roomwantedPublishModel.title) &&
        Objects.equals(this.introduction, roomwantedPublishModel.introduction) &&
        Objects.equals(this.photos, roomwantedPublishModel.photos);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, which keeps the two consistent; mutating a list
    // field after the model is put in a HashSet or HashMap changes its hash.
    return Objects.hash(cityId, district, placename, longitude, latitude, roomType, budget, applyDate, title, introduction, photos);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RoomwantedPublishModel {\n");
    
    // Each value goes through toIndentedString so that multi-line values nest under their label.
    sb.append("    cityId: ").append(toIndentedString(cityId)).append("\n");
    sb.append("    district: ").append(toIndentedString(district)).append("\n");
    sb.append("    placename: ").append(toIndentedString(placename)).append("\n");
    sb.append("    longitude: ").append(toIndentedString(longitude)).append("\n");
    sb.append("    latitude: ").append(toIndentedString(latitude)).append("\n");
    sb.append("    roomType: ").append(toIndentedString(roomType)).append("\n");
    sb.append("    budget: ").append(toIndentedString(budget)).append("\n");
    sb.append("    applyDate: ").append(toIndentedString(applyDate)).append("\n");
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    sb.append("    introduction: ").append(toIndentedString(introduction)).append("\n");
    sb.append("    photos: ").append(toIndentedString(photos)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      // A null field prints as the text null rather than throwing.
      return "null";
    }
    // Adds four spaces after each newline. A nested value printed as "class X {\n    a: 1\n}"
    // becomes "class X {\n        a: 1\n    }" and sits one level deeper. A list prints as "[a,
    // b]", which has no newline, so it is unchanged.
    return o.toString().replace("\n", "\n    ");
  }

}
