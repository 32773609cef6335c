/*
 * Holds the filters, paging and sort order of a room-wanted search as a mutable bean that Gson
 * maps to and from JSON, each field bound to the key in its @SerializedName. Callers fill it
 * either through plain setters or through the fluent methods named after each field, which assign
 * and return the same instance so calls can be chained. Every field starts null except order,
 * which starts at DISTANCE, and the two string lists, which start empty. equals, hashCode and
 * toString all read the same seventeen fields, so a field added here must be added to all three.
 */
package com.velnevia.miaolegebi;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements Serializable so instances can go through Java object serialization; the default field
 * values (boxed numbers, String, ArrayList, enum) are all serializable types.
 */
public class RoomwantedRequestModel implements Serializable{
  
  /**
   * 排序方式
   */
  public enum OrderEnum {
    @SerializedName("freshness")
    FRESHNESS("freshness"),
    
    @SerializedName("distance")
    DISTANCE("distance");

    /**
     * Keeps the same text as the JSON name, so toString, and with it the enclosing model's
     * toString, prints "distance" rather than "DISTANCE".
     */
    private String value;

    OrderEnum(String value) {
      this.value = value;
    }
    @Override
    public String toString() {
      // Both constants pass a non-null literal, so this returns that literal; DISTANCE gives
      // "distance".
      return String.valueOf(value);
    }
  }

    /**
     * The Swagger annotation on the getter marks this required, but nothing in this class checks
     * it, so it stays null until a caller sets it.
     */
    @SerializedName("cityId")
  private Integer cityId = null;

    @SerializedName("userId")
  private Integer userId = null;

    @SerializedName("district")
  private String district = null;

    @SerializedName("metroLine")
  private String metroLine = null;

    @SerializedName("bizDistrict")
  private String bizDistrict = null;

    /**
     * No range is checked here for radius or the budget bounds; the values are passed on exactly
     * as set, including negatives or a budgetLow above budgetHigh.
     */
    @SerializedName("radius")
  private Integer radius = null;

    @SerializedName("budgetLow")
  private Integer budgetLow = null;

    @SerializedName("budgetHigh")
  private Integer budgetHigh = null;

    @SerializedName("applyDate")
  private Long applyDate = null;

    /**
     * Starts as an empty list rather than null, so a caller can add items through getRoomType()
     * right away without a null check.
     */
    @SerializedName("roomType")
  private List<String> roomType = new ArrayList<String>();

    @SerializedName("roommateGender")
  private Integer roommateGender = null;

    @SerializedName("roommateTags")
  private List<String> roommateTags = new ArrayList<String>();

    /**
     * Paging has no default in this class; both pageNo and pageSize stay null unless set.
     */
    @SerializedName("pageNo")
  private Integer pageNo = null;

    @SerializedName("pageSize")
  private Integer pageSize = null;

    /**
     * Boxed Double, so null means no position was given, as distinct from a coordinate of 0.0.
     */
    @SerializedName("longitude")
  private Double longitude = null;

    @SerializedName("latitude")
  private Double latitude = null;

    /**
     * Defaults to DISTANCE so a request built without order(...) still carries a sort order; Gson
     * keeps this value when it builds the object through the implicit no-argument constructor and
     * the JSON has no order key.
     */
    @SerializedName("order")
  private OrderEnum order = OrderEnum.DISTANCE;

  /**
   * 城市Id
   * @return cityId
  **/
  @ApiModelProperty(example = "null", required = true, value = "城市Id")
  public Integer getCityId() {
    return cityId;
  }

  /**
   * Bean-style setter; cityId(...) below does the same assignment but returns this for chaining.
   */
  public void setCityId(Integer cityId) {
    this.cityId = cityId;
  }

  /**
   * Returns this instance, not a copy, so new RoomwantedRequestModel().cityId(1).pageNo(1) yields
   * one object with both fields set.
   */
  public RoomwantedRequestModel cityId(Integer cityId) {
    this.cityId = cityId;
    return this;
  }

  /**
   * 当前用户Id
   * @return userId
  **/
  @ApiModelProperty(example = "null", value = "当前用户Id")
  public Integer getUserId() {
    return userId;
  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }

  public RoomwantedRequestModel userId(Integer userId) {
    this.userId = userId;
    return this;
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

  public RoomwantedRequestModel district(String district) {
    this.district = district;
    return this;
  }

  /**
   * 地铁线名或站名
   * @return metroLine
  **/
  @ApiModelProperty(example = "null", value = "地铁线名或站名")
  public String getMetroLine() {
    return metroLine;
  }

  public void setMetroLine(String metroLine) {
    this.metroLine = metroLine;
  }

  public RoomwantedRequestModel metroLine(String metroLine) {
    this.metroLine = metroLine;
    return this;
  }

  /**
   * 商圈名
   * @return bizDistrict
  **/
  @ApiModelProperty(example = "null", value = "商圈名")
  public String getBizDistrict() {
    return bizDistrict;
  }

  public void setBizDistrict(String bizDistrict) {
    this.bizDistrict = bizDistrict;
  }

  public RoomwantedRequestModel bizDistrict(String bizDistrict) {
    this.bizDistrict = bizDistrict;
    return this;
  }

  /**
   * 距离范围
   * @return radius
  **/
  @ApiModelProperty(example = "null", value = "距离范围")
  public Integer getRadius() {
    return radius;
  }

  public void setRadius(Integer radius) {
    this.radius = radius;
  }

  public RoomwantedRequestModel radius(Integer radius) {
    this.radius = radius;
    return this;
  }

  /**
   * 预算下限
   * @return budgetLow
  **/
  @ApiModelProperty(example = "null", value = "预算下限")
  public Integer getBudgetLow() {
    return budgetLow;
  }

  public void setBudgetLow(Integer budgetLow) {
    this.budgetLow = budgetLow;
  }

  public RoomwantedRequestModel budgetLow(Integer budgetLow) {
    this.budgetLow = budgetLow;
    return this;
  }

  /**
   * 预算上限
   * @return budgetHigh
  **/
  @ApiModelProperty(example = "null", value = "预算上限")
  public Integer getBudgetHigh() {
    return budgetHigh;
  }

  public void setBudgetHigh(Integer budgetHigh) {
    this.budgetHigh = budgetHigh;
  }

  public RoomwantedRequestModel budgetHigh(Integer budgetHigh) {
    this.budgetHigh = budgetHigh;
    return this;
  }

  /**
   * 入住时间(立即、一周内、二周内)
   * @return applyDate
  **/
  @ApiModelProperty(example = "null", value = "入住时间(立即、一周内、二周内)")
  public Long getApplyDate() {
    return applyDate;
  }

  public void setApplyDate(Long applyDate) {
    this.applyDate = applyDate;
  }

  public RoomwantedRequestModel applyDate(Long applyDate) {
    this.applyDate = applyDate;
    return this;
  }

  /**
   * 房间类型
   * @return roomType
  **/
  @ApiModelProperty(example = "null", value = "房间类型")
  public List<String> getRoomType() {
    // Returns the stored list itself, so adding to it changes this request, its equality and its
    // hashCode.
    return roomType;
  }

  public void setRoomType(List<String> roomType) {
    // Keeps the caller's list reference as is; passing null replaces the empty default, and
    // toString then prints roomType: null.
    this.roomType = roomType;
  }

  public RoomwantedRequestModel roomType(List<String> roomType) {
    this.roomType = roomType;
    return this;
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

  public RoomwantedRequestModel roommateGender(Integer roommateGender) {
    this.roommateGender = roommateGender;
    return this;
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

  public RoomwantedRequestModel roommateTags(List<String> roommateTags) {
    this.roommateTags = roommateTags;
    return this;
  }

  /**
   * 页码
   * @return pageNo
  **/
  @ApiModelProperty(example = "null", value = "页码")
  public Integer getPageNo() {
    return pageNo;
  }

  public void setPageNo(Integer pageNo) {
    this.pageNo = pageNo;
  }

  public RoomwantedRequestModel pageNo(Integer pageNo) {
    this.pageNo = pageNo;
    return this;
  }

  /**
   * 每页记录数
   * @return pageSize
  **/
  @ApiModelProperty(example = "null", value = "每页记录数")
  public Integer getPageSize() {
    return pageSize;
  }

  public void setPageSize(Integer pageSize) {
    this.pageSize = pageSize;
  }

  public RoomwantedRequestModel pageSize(Integer pageSize) {
    this.pageSize = pageSize;
    return this;
  }

  /**
   * 用户当前位置(经度)
   * @return longitude
  **/
  @ApiModelProperty(example = "null", value = "用户当前位置(经度)")
  public Double getLongitude() {
    return longitude;
  }

  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }

  public RoomwantedRequestModel longitude(Double longitude) {
    this.longitude = longitude;
    return this;
  }

  /**
   * 用户当前位置(纬度)
   * @return latitude
  **/
  @ApiModelProperty(example = "null", value = "用户当前位置(纬度)")
  public Double getLatitude() {
    return latitude;
  }

  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }

  public RoomwantedRequestModel latitude(Double latitude) {
    this.latitude = latitude;
    return this;
  }

  /**
   * 排序方式
   * @return order
  **/
  @ApiModelProperty(example = "null", value = "排序方式")
  public OrderEnum getOrder() {
    return order;
  }

  public void setOrder(OrderEnum order) {
    // Passing null drops the DISTANCE default; toString then prints order: null and equals matches
    // only another null order.
    this.order = order;
  }

  public RoomwantedRequestModel order(OrderEnum order) {
    this.order = order;
    return this;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    // Same reference is equal without comparing fields.
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means an instance of a subclass is never
    // equal to a plain RoomwantedRequestModel.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RoomwantedRequestModel roomwantedRequestModel = (RoomwantedRequestModel) o;
    // Objects.equals treats two nulls as equal; lists compare element by element in order, so [a,
    // b] differs from [b, a], and Double.equals makes NaN equal NaN but 0.0 differ from -0.0.
    return Objects.equals(this.cityId, roomwantedRequestModel.cityId) &&
        Objects.equals(this.userId, roomwantedRequestModel.userId) &&
        Objects.equals(this.district, roomwantedRequestModel.district) &&
        Objects.equals(this.metroLine, roomwantedRequestModel.metroLine) &&
        Objects.equals(this.bizDistrict, roomwantedRequestModel.bizDistrict) &&
        Objects.equals(this.radius, roomwantedRequestModel.radius) &&
        Objects.equals(this.budgetLow, roomwantedRequestModel.budgetLow) &&
        Objects.equals(this.budgetHigh, roomwantedRequestModel.budgetHigh) &&
        Objects.equals(this.applyDate, roomwantedRequestModel.applyDate) &&
        Objects.equals(this.roomType, roomwantedRequestModel.roomType) &&
        Objects.equals(this.roommateGender, roomwantedRequestModel.roommateGender) &&
        Objects.equals(this.roommateTags, roomwantedRequestModel.roommateTags) &&
        Objects.equals(this.pageNo, roomwantedRequestModel.pageNo) &&
        Objects.equals(this.pageSize, roomwantedRequestModel.pageSize) &&
        Objects.equals(this.longitude, roomwantedRequestModel.longitude) &&
        Objects.equals(this.latitude, roomwantedRequestModel.latitude) &&
        Objects.equals(this.order, roomwantedRequestModel.order);
  }

  @Override
  public int hashCode() {
    // Hashes the same seventeen fields equals compares, in a fixed order, so equal objects give
    // equal hashes; changing a field while the object sits in a HashSet or as a HashMap key leaves
    // it in the wrong bucket.
    return Objects.hash(cityId, userId, district, metroLine, bizDistrict, radius, budgetLow, budgetHigh, applyDate, roomType, roommateGender, roommateTags, pageNo, pageSize, longitude, latitude, order);
  }


  @Override
  public String toString() {
    // Builds one "name: value" line per field between "class RoomwantedRequestModel {" and "}",
    // e.g. "    order: distance" for the default sort.
    StringBuilder sb = new StringBuilder();
    sb.append("class RoomwantedRequestModel {\n");
    
    sb.append("    cityId: ").append(toIndentedString(cityId)).append("\n");
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    district: ").append(toIndentedString(district)).append("\n");
    sb.append("    metroLine: ").append(toIndentedString(metroLine)).append("\n");
    sb.append("    bizDistrict: ").append(toIndentedString(bizDistrict)).append("\n");
    sb.append("    radius: ").append(toIndentedString(radius)).append("\n");
    sb.append("    budgetLow: ").append(toIndentedString(budgetLow)).append("\n");
    sb.append("    budgetHigh: ").append(toIndentedString(budgetHigh)).append("\n");
    sb.append("    applyDate: ").append(toIndentedString(applyDate)).append("\n");
    sb.append("    roomType: ").append(toIndentedString(roomType)).append("\n");
    sb.append("    roommateGender: ").append(toIndentedString(roommateGender)).append("\n");
    sb.append("    roommateTags: ").append(toIndentedString(roommateTags)).append("\n");
    sb.append("    pageNo: ").append(toIndentedString(pageNo)).append("\n");
    sb.append("    pageSize: ").append(toIndentedString(pageSize)).append("\n");
    sb.append("    longitude: ").append(toIndentedString(longitude)).append("\n");
    sb.append("    latitude: ").append(toIndentedString(latitude)).append("\n");
    sb.append("    order: ").append(toIndentedString(order)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Prints null fields as the text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four more spaces, so a value whose text is "a\nb"
    // appears as "a" then "    b" beneath its field name.
    return o.toString().replace("\n", "\n    ");
  }

}
