/*
 * Holds the filter, paging and sort settings for querying rental rooms: city and user, area
 * filters, a distance radius, price bounds, move-in time, room types, roommate preferences, page
 * number and size, the user's position and a sort order. The nested OrderEnum offers two sort
 * choices and maps each to its JSON string for Gson. Every field starts null except the two lists,
 * which start empty, and order, which starts at DISTANCE. equals, hashCode and toString each cover
 * all seventeen fields.
 */
package com.velnevia.miaolegebi;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 出租房列表的查询条件
 */
public class RoomRequestModel implements Serializable {

  /**
   * 排序方式
   */
  public enum OrderEnum {
    /**
     * The SerializedName on each constant makes Gson read and write the lowercase string, so the
     * JSON value "distance" maps to DISTANCE and back.
     */
    @SerializedName("freshness")
    FRESHNESS("freshness"),
    
    @SerializedName("distance")
    DISTANCE("distance");

    /**
     * Holds the same string as the constant's SerializedName; toString returns it, so FRESHNESS
     * prints as freshness rather than as the constant name.
     */
    private String value;

    OrderEnum(String value) {
      this.value = value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }
  }

  /**
   * The Swagger required flag on the getter only affects generated API docs; this class itself
   * accepts and keeps a null cityId.
   */
  @SerializedName("cityId")
  private Integer cityId = null;

  @SerializedName("userId")
  private Long userId = null;

  @SerializedName("district")
  private String district = null;

  @SerializedName("metroLine")
  private String metroLine = null;

  @SerializedName("bizDistrict")
  private String bizDistrict = null;

  @SerializedName("radius")
  private Integer radius = null;

  /**
   * priceLow and priceHigh are stored independently, so a request with priceLow 3000 and priceHigh
   * 2000 is kept exactly as set.
   */
  @SerializedName("priceLow")
  private Integer priceLow = null;

  @SerializedName("priceHigh")
  private Integer priceHigh = null;

  @SerializedName("applyDate")
  private Long applyDate = null;

  /**
   * A list here, unlike the single roomType string in RoomPublishModel, so one query can name
   * several room types.
   */
  @SerializedName("roomType")
  private List<String> roomType = new ArrayList<String>();

  @SerializedName("roommateGender")
  private Integer roommateGender = null;

  @SerializedName("roommateTags")
  private List<String> roommateTags = new ArrayList<String>();

  /**
   * pageNo and pageSize start null; this class sets no default page or page size.
   */
  @SerializedName("pageNo")
  private Integer pageNo = null;

  @SerializedName("pageSize")
  private Integer pageSize = null;

  @SerializedName("longitude")
  private Double longitude = null;

  @SerializedName("latitude")
  private Double latitude = null;

  /**
   * The only scalar field with a non-null default: a new request sorts by DISTANCE unless setOrder
   * changes it, and setOrder(null) clears it.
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

  public void setCityId(Integer cityId) {
    this.cityId = cityId;
  }

  /**
   * 当前用户Id
   * @return userId
  **/
  @ApiModelProperty(example = "null", value = "当前用户Id")
  public Long getUserId() {
    return userId;
  }

  public void setUserId(Long userId) {
    this.userId = userId;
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

  /**
   * 租金下限
   * @return priceLow
  **/
  @ApiModelProperty(example = "null", value = "租金下限")
  public Integer getPriceLow() {
    return priceLow;
  }

  public void setPriceLow(Integer priceLow) {
    this.priceLow = priceLow;
  }

  /**
   * 租金上限
   * @return priceHigh
  **/
  @ApiModelProperty(example = "null", value = "租金上限")
  public Integer getPriceHigh() {
    return priceHigh;
  }

  public void setPriceHigh(Integer priceHigh) {
    this.priceHigh = priceHigh;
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

  /**
   * 房间类型
   * @return roomType
  **/
  @ApiModelProperty(example = "null", value = "房间类型")
  public List<String> getRoomType() {
    return roomType;
  }

  public void setRoomType(List<String> roomType) {
    this.roomType = roomType;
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

  /**
   * 排序方式
   * @return order
  **/
  @ApiModelProperty(example = "null", value = "排序方式")
  public OrderEnum getOrder() {
    return order;
  }

  public void setOrder(OrderEnum order) {
    this.order = order;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass is compared instead of instanceof, so a subclass request never equals a
    // RoomRequestModel, even when all fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RoomRequestModel roomRequestModel = (RoomRequestModel) o;
    // order is compared by enum identity; the lists are compared in order, so roomType filters of
    // ["a","b"] and ["b","a"] make two requests unequal.
    return Objects.equals(this.cityId, roomRequestModel.cityId) &&
        Objects.equals(this.userId, roomRequestModel.userId) &&
        Objects.equals(this.district, roomRequestModel.district) &&
        Objects.equals(this.metroLine, roomRequestModel.metroLine) &&
        Objects.equals(this.bizDistrict, roomRequestModel.bizDistrict) &&
        Objects.equals(this.radius, roomRequestModel.radius) &&
        Objects.equals(this.priceLow, roomRequestModel.priceLow) &&
        Objects.equals(this.priceHigh, roomRequestModel.priceHigh) &&
        Objects.equals(this.applyDate, roomRequestModel.applyDate) &&
        Objects.equals(this.roomType, roomRequestModel.roomType) &&
        Objects.equals(this.roommateGender, roomRequestModel.roommateGender) &&
        Objects.equals(this.roommateTags, roomRequestModel.roommateTags) &&
        Objects.equals(this.pageNo, roomRequestModel.pageNo) &&
        Objects.equals(this.pageSize, roomRequestModel.pageSize) &&
        Objects.equals(this.longitude, roomRequestModel.longitude) &&
        Objects.equals(this.latitude, roomRequestModel.latitude) &&
        Objects.equals(this.order, roomRequestModel.order);
  }

  @Override
  public int hashCode() {
    // Uses the same field set as equals, so equal requests hash alike and work as map keys,
    // provided their lists are not changed afterwards.
    return Objects.hash(cityId, userId, district, metroLine, bizDistrict, radius, priceLow, priceHigh, applyDate, roomType, roommateGender, roommateTags, pageNo, pageSize, longitude, latitude, order);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RoomRequestModel {\n");
    
    sb.append("    cityId: ").append(toIndentedString(cityId)).append("\n");
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    district: ").append(toIndentedString(district)).append("\n");
    sb.append("    metroLine: ").append(toIndentedString(metroLine)).append("\n");
    sb.append("    bizDistrict: ").append(toIndentedString(bizDistrict)).append("\n");
    sb.append("    radius: ").append(toIndentedString(radius)).append("\n");
    sb.append("    priceLow: ").append(toIndentedString(priceLow)).append("\n");
    sb.append("    priceHigh: ").append(toIndentedString(priceHigh)).append("\n");
    sb.append("    applyDate: ").append(toIndentedString(applyDate)).append("\n");
    sb.append("    roomType: ").append(toIndentedString(roomType)).append("\n");
    sb.append("    roommateGender: ").append(toIndentedString(roommateGender)).append("\n");
    sb.append("    roommateTags: ").append(toIndentedString(roommateTags)).append("\n");
    sb.append("    pageNo: ").append(toIndentedString(pageNo)).append("\n");
    sb.append("    pageSize: ").append(toIndentedString(pageSize)).append("\n");
    sb.append("    longitude: ").append(toIndentedString(longitude)).append("\n");
    sb.append("    latitude: ").append(toIndentedString(latitude)).append("\n");
    // Prints order through OrderEnum.toString, so the line reads "order: distance" rather than
    // DISTANCE.
    sb.append("    order: ").append(toIndentedString(order)).append("\n");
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
    // Re-indents each newline of a field's text by four spaces, so "x\ny" prints as "x\n    y"
    // under its label.
    return o.toString().replace("\n", "\n    ");
  }

}
