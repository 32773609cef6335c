/*
 * Carries what a client submits to publish a rental room: location, layout, floor, rent, payment
 * and move-in terms, roommate preferences, description and image references, each mapped by Gson
 * to a JSON key equal to its field name. Every field is a boxed type or a list, so any of them can
 * be null; only the three lists start with a non-null value. equals and hashCode compare all
 * twenty-four fields in declaration order, and toString prints them one per line through
 * toIndentedString.
 */
package com.velnevia.miaolegebi;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 发布出租房
 */
public class RoomPublishModel implements Serializable {

  /**
   * Boxed Long, so an unset id stays null, and equals and hashCode treat null and 0 as different
   * values.
   */
  @SerializedName("roomId")
  private Long roomId = null;

  @SerializedName("cityId")
  private Integer cityId = null;

  @SerializedName("district")
  private String district = null;

  @SerializedName("placename")
  private String placename = null;

  /**
   * Longitude and latitude are Double objects, so equals compares them with Double.equals: NaN
   * matches NaN, while 0.0 and -0.0 count as different.
   */
  @SerializedName("longitude")
  private Double longitude = null;

  @SerializedName("latitude")
  private Double latitude = null;

  @SerializedName("title")
  private String title = null;

  /**
   * roomNumber, hallNumber and toiletNumber are independent counts; their setters store whatever
   * value is passed, including null or a negative number.
   */
  @SerializedName("roomNumber")
  private Integer roomNumber = null;

  @SerializedName("hallNumber")
  private Integer hallNumber = null;

  @SerializedName("toiletNumber")
  private Integer toiletNumber = null;

  @SerializedName("roomType")
  private String roomType = null;

  @SerializedName("direction")
  private String direction = null;

  @SerializedName("size")
  private Integer size = null;

  /**
   * floor and totalFloor are stored separately with no check between them, so a floor of 12 with a
   * totalFloor of 6 is kept as given.
   */
  @SerializedName("floor")
  private Integer floor = null;

  @SerializedName("totalFloor")
  private Integer totalFloor = null;

  @SerializedName("price")
  private Integer price = null;

  @SerializedName("paymentType")
  private String paymentType = null;

  /**
   * applyDate passes through as a raw Long; this class does no conversion on it.
   */
  @SerializedName("applyDate")
  private Long applyDate = null;

  /**
   * These lists start empty instead of null, so a new model already has a list that callers can
   * add facilities to.
   */
  @SerializedName("facilities")
  private List<String> facilities = new ArrayList<String>();

  @SerializedName("roommateGender")
  private Integer roommateGender = null;

  @SerializedName("roommateTags")
  private List<String> roommateTags = new ArrayList<String>();

  @SerializedName("roomDescription")
  private String roomDescription = null;

  /**
   * coverImage is a single string held apart from photos; nothing in this class requires it to
   * appear in the photos list.
   */
  @SerializedName("coverImage")
  private String coverImage = null;

  @SerializedName("photos")
  private List<String> photos = new ArrayList<String>();

  /**
   * 房间ID（导入的房间）
   * @return roomId
  **/
  @ApiModelProperty(example = "null", value = "房间ID（导入的房间）")
  public Long getRoomId() {
    return roomId;
  }

  public void setRoomId(Long roomId) {
    this.roomId = roomId;
  }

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
   * 小区名
   * @return placename
  **/
  @ApiModelProperty(example = "null", value = "小区名")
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
   * 发布房间的标题
   * @return title
  **/
  @ApiModelProperty(example = "null", value = "发布房间的标题")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * 室
   * @return roomNumber
  **/
  @ApiModelProperty(example = "null", value = "室")
  public Integer getRoomNumber() {
    return roomNumber;
  }

  public void setRoomNumber(Integer roomNumber) {
    this.roomNumber = roomNumber;
  }

  /**
   * 厅
   * @return hallNumber
  **/
  @ApiModelProperty(example = "null", value = "厅")
  public Integer getHallNumber() {
    return hallNumber;
  }

  public void setHallNumber(Integer hallNumber) {
    this.hallNumber = hallNumber;
  }

  /**
   * 卫
   * @return toiletNumber
  **/
  @ApiModelProperty(example = "null", value = "卫")
  public Integer getToiletNumber() {
    return toiletNumber;
  }

  public void setToiletNumber(Integer toiletNumber) {
    this.toiletNumber = toiletNumber;
  }

  /**
   * 房间类型
   * @return roomType
  **/
  @ApiModelProperty(example = "null", value = "房间类型")
  public String getRoomType() {
    return roomType;
  }

  public void setRoomType(String roomType) {
    this.roomType = roomType;
  }

  /**
   * 房间朝向
   * @return direction
  **/
  @ApiModelProperty(example = "null", value = "房间朝向")
  public String getDirection() {
    return direction;
  }

  public void setDirection(String direction) {
    this.direction = direction;
  }

  /**
   * 面积
   * @return size
  **/
  @ApiModelProperty(example = "null", value = "面积")
  public Integer getSize() {
    return size;
  }

  public void setSize(Integer size) {
    this.size = size;
  }

  /**
   * 所在楼层
   * @return floor
  **/
  @ApiModelProperty(example = "null", value = "所在楼层")
  public Integer getFloor() {
    return floor;
  }

  public void setFloor(Integer floor) {
    this.floor = floor;
  }

  /**
   * 总楼层
   * @return totalFloor
  **/
  @ApiModelProperty(example = "null", value = "总楼层")
  public Integer getTotalFloor() {
    return totalFloor;
  }

  public void setTotalFloor(Integer totalFloor) {
    this.totalFloor = totalFloor;
  }

  /**
   * 租金
   * @return price
  **/
  @ApiModelProperty(example = "null", value = "租金")
  public Integer getPrice() {
    return price;
  }

  public void setPrice(Integer price) {
    this.price = price;
  }

  /**
   * 付款方式
   * @return paymentType
  **/
  @ApiModelProperty(example = "null", value = "付款方式")
  public String getPaymentType() {
    return paymentType;
  }

  public void setPaymentType(String paymentType) {
    this.paymentType = paymentType;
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
   * 房间设施
   * @return facilities
  **/
  @ApiModelProperty(example = "null", value = "房间设施")
  public List<String> getFacilities() {
    // Returns the live list, so adding facilities through it changes this model's equals and
    // hashCode results.
    return facilities;
  }

  /**
   * Stores the passed reference without copying, so later edits to the caller's list show up here;
   * passing null replaces the empty default with null.
   */
  public void setFacilities(List<String> facilities) {
    this.facilities = facilities;
  }

  /**
   * 室友性别
   * @return roommateGender
  **/
  @ApiModelProperty(example = "null", value = "室友性别")
  public Integer getRoommateGender() {
    return roommateGender;
  }

  public void setRoommateGender(Integer roommateGender) {
    this.roommateGender = roommateGender;
  }

  /**
   * 室友标签
   * @return roommateTags
  **/
  @ApiModelProperty(example = "null", value = "室友标签")
  public List<String> getRoommateTags() {
    return roommateTags;
  }

  public void setRoommateTags(List<String> roommateTags) {
    this.roommateTags = roommateTags;
  }

  /**
   * 房间描述
   * @return roomDescription
  **/
  @ApiModelProperty(example = "null", value = "房间描述")
  public String getRoomDescription() {
    return roomDescription;
  }

  public void setRoomDescription(String roomDescription) {
    this.roomDescription = roomDescription;
  }

  /**
   * 封面图片
   * @return coverImage
  **/
  @ApiModelProperty(example = "null", value = "封面图片")
  public String getCoverImage() {
    return coverImage;
  }

  public void setCoverImage(String coverImage) {
    this.coverImage = coverImage;
  }

  /**
   * 房间照片
   * @return photos
  **/
  @ApiModelProperty(example = "null", value = "房间照片")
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
    // The getClass comparison means a subclass instance never equals a RoomPublishModel, even when
    // every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RoomPublishModel roomPublishModel = (RoomPublishModel) o;
    // Stops at the first differing field; lists are compared element by element in order, so the
    // same photos in another order make two models unequal.
    return Objects.equals(this.roomId, roomPublishModel.roomId) &&
        Objects.equals(this.cityId, roomPublishModel.cityId) &&
        Objects.equals(this.district, roomPublishModel.district) &&
        Objects.equals(this.placename, roomPublishModel.placename) &&
        Objects.equals(this.longitude, roomPublishModel.longitude) &&
        Objects.equals(this.latitude, roomPublishModel.latitude) &&
        Objects.equals(this.title, roomPublishModel.title) &&
        Objects.equals(this.roomNumber, roomPublishModel.roomNumber) &&
        Objects.equals(this.hallNumber, roomPublishModel.hallNumber) &&
        Objects.equals(this.toiletNumber, roomPublishModel.toiletNumber) &&
        Objects.equals(this.roomType, roomPublishModel.roomType) &&
        Objects.equals(this.direction, roomPublishModel.direction) &&
        Objects.equals(this.size, roomPublishModel.size) &&
        Objects.equals(this.floor, roomPublishModel.floor) &&
        Objects.equals(this.totalFloor, roomPublishModel.totalFloor) &&
        Objects.equals(this.price, roomPublishModel.price) &&
        Objects.equals(this.paymentType, roomPublishModel.paymentType) &&
        Objects.equals(this.applyDate, roomPublishModel.applyDate) &&
        Objects.equals(this.facilities, roomPublishModel.facilities) &&
        Objects.equals(this.roommateGender, roomPublishModel.roommateGender) &&
        Objects.equals(this.roommateTags, roomPublishModel.roommateTags) &&
        Objects.equals(this.roomDescription, roomPublishModel.roomDescription) &&
        Objects.equals(this.coverImage, roomPublishModel.coverImage) &&
        Objects.equals(this.photos, roomPublishModel.photos);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal models always share a hash; changing a
    // list after the model is placed in a HashSet changes its hash, and the set can no longer find
    // it.
    return Objects.hash(roomId, cityId, district, placename, longitude, latitude, title, roomNumber, hallNumber, toiletNumber, roomType, direction, size, floor, totalFloor, price, paymentType, applyDate, facilities, roommateGender, roommateTags, roomDescription, coverImage, photos);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RoomPublishModel {\n");
    
    // Each field gets its own four-space-indented line; a null field prints as the text null via
    // toIndentedString.
    sb.append("    roomId: ").append(toIndentedString(roomId)).append("\n");
    sb.append("    cityId: ").append(toIndentedString(cityId)).append("\n");
    sb.append("    district: ").append(toIndentedString(district)).append("\n");
    sb.append("    placename: ").append(toIndentedString(placename)).append("\n");
    sb.append("    longitude: ").append(toIndentedString(longitude)).append("\n");
    sb.append("    latitude: ").append(toIndentedString(latitude)).append("\n");
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    sb.append("    roomNumber: ").append(toIndentedString(roomNumber)).append("\n");
    sb.append("    hallNumber: ").append(toIndentedString(hallNumber)).append("\n");
    sb.append("    toiletNumber: ").append(toIndentedString(toiletNumber)).append("\n");
    sb.append("    roomType: ").append(toIndentedString(roomType)).append("\n");
    sb.append("    direction: ").append(toIndentedString(direction)).append("\n");
    sb.append("    size: ").append(toIndentedString(size)).append("\n");
    sb.append("    floor: ").append(toIndentedString(floor)).append("\n");
    sb.append("    totalFloor: ").append(toIndentedString(totalFloor)).append("\n");
    sb.append("    price: ").append(toIndentedString(price)).append("\n");
    sb.append("    paymentType: ").append(toIndentedString(paymentType)).append("\n");
    sb.append("    applyDate: ").append(toIndentedString(applyDate)).append("\n");
    sb.append("    facilities: ").append(toIndentedString(facilities)).append("\n");
    sb.append("    roommateGender: ").append(toIndentedString(roommateGender)).append("\n");
    sb.append("    roommateTags: ").append(toIndentedString(roommateTags)).append("\n");
    sb.append("    roomDescription: ").append(toIndentedString(roomDescription)).append("\n");
    sb.append("    coverImage: ").append(toIndentedString(coverImage)).append("\n");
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
      return "null";
    }
    // Re-indents embedded newlines, so a roomDescription of "line1\nline2" prints as "line1\n
    // line2" and stays aligned inside the braces.
    return o.toString().replace("\n", "\n    ");
  }

}
