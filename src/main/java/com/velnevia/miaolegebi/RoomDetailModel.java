package com.velnevia.miaolegebi;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 房间的详细信息
 */
public class RoomDetailModel implements Serializable {

  @SerializedName("roomId")
  private Long roomId = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("address")
  private AddressModel address = null;

  @SerializedName("houseType")
  private String houseType = null;

  @SerializedName("roomType")
  private String roomType = null;

  @SerializedName("area")
  private Integer area = null;

  @SerializedName("floor")
  private Integer floor = null;

  @SerializedName("totalFloor")
  private Integer totalFloor = null;

  @SerializedName("price")
  private Integer price = null;

  @SerializedName("paymentType")
  private String paymentType = null;

  @SerializedName("facilities")
  private List<String> facilities = new ArrayList<String>();

  @SerializedName("roommateTags")
  private List<String> roommateTags = new ArrayList<String>();

  @SerializedName("roomPhotos")
  private List<String> roomPhotos = new ArrayList<String>();

  /**
   * 房间ID
   * @return roomId
  **/
  @ApiModelProperty(example = "null", value = "房间ID")
  public Long getRoomId() {
    return roomId;
  }

  public void setRoomId(Long roomId) {
    this.roomId = roomId;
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
   * 房间地址
   * @return address
  **/
  @ApiModelProperty(example = "null", value = "房间地址")
  public AddressModel getAddress() {
    return address;
  }

  public void setAddress(AddressModel address) {
    this.address = address;
  }

  /**
   * 户型
   * @return houseType
  **/
  @ApiModelProperty(example = "null", value = "户型")
  public String getHouseType() {
    return houseType;
  }

  public void setHouseType(String houseType) {
    this.houseType = houseType;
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
   * 面积
   * @return area
  **/
  @ApiModelProperty(example = "null", value = "面积")
  public Integer getArea() {
    return area;
  }

  public void setArea(Integer area) {
    this.area = area;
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
   * 房间设施
   * @return facilities
  **/
  @ApiModelProperty(example = "null", value = "房间设施")
  public List<String> getFacilities() {
    return facilities;
  }

  public void setFacilities(List<String> facilities) {
    this.facilities = facilities;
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
   * 房间照片
   * @return roomPhotos
  **/
  @ApiModelProperty(example = "null", value = "房间照片")
  public List<String> getRoomPhotos() {
    return roomPhotos;
  }

  public void setRoomPhotos(List<String> roomPhotos) {
    this.roomPhotos = roomPhotos;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RoomDetailModel roomDetailModel = (RoomDetailModel) o;
    return Objects.equals(this.roomId, roomDetailModel.roomId) &&
        Objects.equals(this.title, roomDetailModel.title) &&
        Objects.equals(this.address, roomDetailModel.address) &&
        Objects.equals(this.houseType, roomDetailModel.houseType) &&
        Objects.equals(this.roomType, roomDetailModel.roomType) &&
        Objects.equals(this.area, roomDetailModel.area) &&
        Objects.equals(this.floor, roomDetailModel.floor) &&
        Objects.equals(this.totalFloor, roomDetailModel.totalFloor) &&
        Objects.equals(this.price, roomDetailModel.price) &&
        Objects.equals(this.paymentType, roomDetailModel.paymentType) &&
        Objects.equals(this.facilities, roomDetailModel.facilities) &&
        Objects.equals(this.roommateTags, roomDetailModel.roommateTags) &&
        Objects.equals(this.roomPhotos, roomDetailModel.roomPhotos);
  }

  @Override
  public int hashCode() {
    return Objects.hash(roomId, title, address, houseType, roomType, area, floor, totalFloor, price, paymentType, facilities, roommateTags, roomPhotos);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RoomDetailModel {\n");
    
    sb.append("    roomId: ").append(toIndentedString(roomId)).append("\n");
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    sb.append("    address: ").append(toIndentedString(address)).append("\n");
    sb.append("    houseType: ").append(toIndentedString(houseType)).append("\n");
    sb.append("    roomType: ").append(toIndentedString(roomType)).append("\n");
    sb.append("    area: ").append(toIndentedString(area)).append("\n");
    sb.append("    floor: ").append(toIndentedString(floor)).append("\n");
    sb.append("    totalFloor: ").append(toIndentedString(totalFloor)).append("\n");
    sb.append("    price: ").append(toIndentedString(price)).append("\n");
    sb.append("    paymentType: ").append(toIndentedString(paymentType)).append("\n");
    sb.append("    facilities: ").append(toIndentedString(facilities)).append("\n");
    sb.append("    roommateTags: ").append(toIndentedString(roommateTags)).append("\n");
    sb.append("    roomPhotos: ").append(toIndentedString(roomPhotos)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

}
