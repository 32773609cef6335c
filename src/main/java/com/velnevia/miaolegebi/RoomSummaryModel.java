/*
 * Describes one room listing as a bean that Gson maps to and from JSON, using the key named in
 * each field's @SerializedName, while Swagger annotations on the getters document the same
 * properties. Most fields have three accessors: a void setter, a getter, and a method with the
 * field's own name that sets the value and returns the object so calls can be chained. The payment
 * and facilities fields instead have a getter and a setter that returns the object. equals,
 * hashCode and toString all walk the same fixed set of seventeen fields, and toString passes each
 * one through toIndentedString so nested models print indented.
 */
package com.velnevia.miaolegebi;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 房间的简洁描述信息
 */
public class RoomSummaryModel implements Serializable {

  /**
   * Declared without an initializer, so like the fields set to null explicitly below it starts as
   * null until a setter or Gson fills it.
   */
  @SerializedName("payment")
  private String payment;

  @SerializedName("roomId")
  private Long roomId = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("price")
  private Integer price = null;

  @SerializedName("coverPictureUrl")
  private String coverPictureUrl = null;

  @SerializedName("address")
  private AddressModel address = null;

  @SerializedName("houseType")
  private String houseType = null;

  @SerializedName("direction")
  private String direction = null;

  @SerializedName("roomType")
  private String roomType = null;

  /**
   * Starts as an empty list, so a freshly constructed object returns an empty list rather than
   * null; the setter and the chained method replace this reference outright.
   */
  @SerializedName("roommateTags")
  private List<String> roommateTags = new ArrayList<>();

  @SerializedName("publisher")
  private UserSummaryModel publisher = null;

  @SerializedName("url")
  private String url = null;

  @SerializedName("collected")
  private Boolean collected = null;

  @SerializedName("collectedNumber")
  private Integer collectedNumber = null;

  @SerializedName("commentsNumber")
  private Integer commentsNumber = null;

  @SerializedName("clickCount")
  private Integer clickCount = null;

  @SerializedName("distance")
  private Integer distance = null;

  @SerializedName("distanceDescription")
  private String distanceDescription = null;

  /**
   * Same default as roommateTags: an empty list until setFacilities stores a different list, which
   * may be null.
   */
  @SerializedName("facilities")
  private List<String> facilities=new ArrayList<>();

  /**
   * Chained form of setRoomId, for example new RoomSummaryModel().roomId(5L).title("a") yields one
   * object with both fields set.
   */
  public RoomSummaryModel roomId(Long roomId) {
    this.roomId = roomId;
    return this;
  }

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

  public RoomSummaryModel title(String title) {
    this.title = title;
    return this;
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

  public RoomSummaryModel price(Integer price) {
    this.price = price;
    return this;
  }

  public String getPayment() {
    return payment;
  }

  /**
   * Unlike the void setters of the other fields, this one returns the object so it can start or
   * continue a chain.
   */
  public RoomSummaryModel setPayment(String payment) {
    this.payment = payment;
    return this;
  }

  public List<String> getFacilities() {
    return facilities;
  }

  /**
   * Keeps the caller's list itself rather than a copy, so later changes the caller makes to that
   * list show up through getFacilities.
   */
  public RoomSummaryModel setFacilities(List<String> facilities) {
    this.facilities = facilities;
    return this;
  }

  /**
   * 发布房间的价格
   * @return price
  **/
  @ApiModelProperty(example = "null", value = "发布房间的价格")
  public Integer getPrice() {
    return price;
  }

  public void setPrice(Integer price) {
    this.price = price;
  }

  public RoomSummaryModel coverPictureUrl(String coverPictureUrl) {
    this.coverPictureUrl = coverPictureUrl;
    return this;
  }

  /**
   * 封面图片URL链接地址
   * @return coverPictureUrl
  **/
  @ApiModelProperty(example = "null", value = "封面图片URL链接地址")
  public String getCoverPictureUrl() {
    return coverPictureUrl;
  }

  public void setCoverPictureUrl(String coverPictureUrl) {
    this.coverPictureUrl = coverPictureUrl;
  }

  public RoomSummaryModel address(AddressModel address) {
    this.address = address;
    return this;
  }

  /**
   * Get address
   * @return address
  **/
  @ApiModelProperty(example = "null", value = "")
  public AddressModel getAddress() {
    return address;
  }

  public void setAddress(AddressModel address) {
    this.address = address;
  }

  public RoomSummaryModel houseType(String houseType) {
    this.houseType = houseType;
    return this;
  }

  /**
   * 房间户型描述
   * @return houseType
  **/
  @ApiModelProperty(example = "null", value = "房间户型描述")
  public String getHouseType() {
    return houseType;
  }

  public void setHouseType(String houseType) {
    this.houseType = houseType;
  }

  public RoomSummaryModel direction(String direction) {
    this.direction = direction;
    return this;
  }

  /**
   * 朝向
   * @return direction
  **/
  @ApiModelProperty(example = "null", value = "朝向")
  public String getDirection() {
    return direction;
  }

  public void setDirection(String direction) {
    this.direction = direction;
  }

  public RoomSummaryModel roomType(String roomType) {
    this.roomType = roomType;
    return this;
  }

  /**
   * 房间类型描述(主卧、次卧、隔断)
   * @return roomType
  **/
  @ApiModelProperty(example = "null", value = "房间类型描述(主卧、次卧、隔断)")
  public String getRoomType() {
    return roomType;
  }

  public void setRoomType(String roomType) {
    this.roomType = roomType;
  }

  /**
   * Stores the given list reference as is, so the caller and this object share one list, and
   * passing null replaces the empty default.
   */
  public RoomSummaryModel roommateTags(List<String> roommateTags) {
    this.roommateTags = roommateTags;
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

  public RoomSummaryModel publisher(UserSummaryModel publisher) {
    this.publisher = publisher;
    return this;
  }

  /**
   * Get publisher
   * @return publisher
  **/
  @ApiModelProperty(example = "null", value = "")
  public UserSummaryModel getPublisher() {
    return publisher;
  }

  public void setPublisher(UserSummaryModel publisher) {
    this.publisher = publisher;
  }

  public RoomSummaryModel url(String url) {
    this.url = url;
    return this;
  }

  /**
   * 房间详情url地址
   * @return url
  **/
  @ApiModelProperty(example = "null", value = "房间详情url地址")
  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * Boolean rather than boolean, so the value has three states: true, false, or null when it was
   * never set.
   */
  public RoomSummaryModel collected(Boolean collected) {
    this.collected = collected;
    return this;
  }

  /**
   * 是否被收藏
   * @return collected
  **/
  @ApiModelProperty(example = "null", value = "是否被收藏")
  public Boolean getCollected() {
    return collected;
  }

  public void setCollected(Boolean collected) {
    this.collected = collected;
  }

  public RoomSummaryModel collectedNumber(Integer collectedNumber) {
    this.collectedNumber = collectedNumber;
    return this;
  }

  /**
   * 收藏数量
   * @return collectedNumber
  **/
  @ApiModelProperty(example = "null", value = "收藏数量")
  public Integer getCollectedNumber() {
    return collectedNumber;
  }

  public void setCollectedNumber(Integer collectedNumber) {
    this.collectedNumber = collectedNumber;
  }

  public RoomSummaryModel commentsNumber(Integer commentsNumber) {
    this.commentsNumber = commentsNumber;
    return this;
  }

  /**
   * 留言数量
   * @return commentsNumber
  **/
  @ApiModelProperty(example = "null", value = "留言数量")
  public Integer getCommentsNumber() {
    return commentsNumber;
  }

  public void setCommentsNumber(Integer commentsNumber) {
    this.commentsNumber = commentsNumber;
  }

  public RoomSummaryModel clickCount(Integer clickCount) {
    this.clickCount = clickCount;
    return this;
  }

  /**
   * 点击数
   * @return clickCount
  **/
  @ApiModelProperty(example = "null", value = "点击数")
  public Integer getClickCount() {
    return clickCount;
  }

  public void setClickCount(Integer clickCount) {
    this.clickCount = clickCount;
  }

  /**
   * Integer, so an unset distance reads as null rather than 0.
   */
  public RoomSummaryModel distance(Integer distance) {
    this.distance = distance;
    return this;
  }

  /**
   * 距离(米)
   * @return distance
  **/
  @ApiModelProperty(example = "null", value = "距离(米)")
  public Integer getDistance() {
    return distance;
  }

  public void setDistance(Integer distance) {
    this.distance = distance;
  }

  public RoomSummaryModel distanceDescription(String distanceDescription) {
    this.distanceDescription = distanceDescription;
    return this;
  }

  /**
   * 关于距离的描述
   * @return distanceDescription
  **/
  @ApiModelProperty(example = "null", value = "关于距离的描述")
  public String getDistanceDescription() {
    return distanceDescription;
  }

  public void setDistanceDescription(String distanceDescription) {
    this.distanceDescription = distanceDescription;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    // Same reference is trivially equal, which also skips the field comparisons.
    if (this == o) {
      return true;
    }
    // Comparing exact classes means an instance of a subclass never equals an instance of this
    // class, even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RoomSummaryModel roomSummaryModel = (RoomSummaryModel) o;
    // Objects.equals treats two nulls as equal, and the list fields compare element by element in
    // order, so the same tags in a different order make the objects unequal.
    return Objects.equals(this.roomId, roomSummaryModel.roomId) &&
        Objects.equals(this.title, roomSummaryModel.title) &&
        Objects.equals(this.price, roomSummaryModel.price) &&
        Objects.equals(this.coverPictureUrl, roomSummaryModel.coverPictureUrl) &&
        Objects.equals(this.address, roomSummaryModel.address) &&
        Objects.equals(this.houseType, roomSummaryModel.houseType) &&
        Objects.equals(this.direction, roomSummaryModel.direction) &&
        Objects.equals(this.roomType, roomSummaryModel.roomType) &&
        Objects.equals(this.roommateTags, roomSummaryModel.roommateTags) &&
        Objects.equals(this.publisher, roomSummaryModel.publisher) &&
        Objects.equals(this.url, roomSummaryModel.url) &&
        Objects.equals(this.collected, roomSummaryModel.collected) &&
        Objects.equals(this.collectedNumber, roomSummaryModel.collectedNumber) &&
        Objects.equals(this.commentsNumber, roomSummaryModel.commentsNumber) &&
        Objects.equals(this.clickCount, roomSummaryModel.clickCount) &&
        Objects.equals(this.distance, roomSummaryModel.distance) &&
        Objects.equals(this.distanceDescription, roomSummaryModel.distanceDescription);
  }

  @Override
  public int hashCode() {
    // Hashes the same seventeen fields that equals compares, so equal objects get equal hashes;
    // because the lists hash by content, changing a stored list after putting the object in a
    // HashSet or HashMap key changes its hash.
    return Objects.hash(roomId, title, price, coverPictureUrl, address, houseType, direction, roomType, roommateTags, publisher, url, collected, collectedNumber, commentsNumber, clickCount, distance, distanceDescription);
  }


  @Override
  public String toString()  {
    // Builds one line per field, each indented four spaces inside a "class RoomSummaryModel {"
    // header and a closing brace.
    StringBuilder sb = new StringBuilder();
    sb.append("class RoomSummaryModel {\n");
    
    sb.append("    roomId: ").append(toIndentedString(roomId)).append("\n");
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    sb.append("    price: ").append(toIndentedString(price)).append("\n");
    sb.append("    coverPictureUrl: ").append(toIndentedString(coverPictureUrl)).append("\n");
    sb.append("    address: ").append(toIndentedString(address)).append("\n");
    sb.append("    houseType: ").append(toIndentedString(houseType)).append("\n");
    sb.append("    direction: ").append(toIndentedString(direction)).append("\n");
    sb.append("    roomType: ").append(toIndentedString(roomType)).append("\n");
    sb.append("    roommateTags: ").append(toIndentedString(roommateTags)).append("\n");
    sb.append("    publisher: ").append(toIndentedString(publisher)).append("\n");
    sb.append("    url: ").append(toIndentedString(url)).append("\n");
    sb.append("    collected: ").append(toIndentedString(collected)).append("\n");
    sb.append("    collectedNumber: ").append(toIndentedString(collectedNumber)).append("\n");
    sb.append("    commentsNumber: ").append(toIndentedString(commentsNumber)).append("\n");
    sb.append("    clickCount: ").append(toIndentedString(clickCount)).append("\n");
    sb.append("    distance: ").append(toIndentedString(distance)).append("\n");
    sb.append("    distanceDescription: ").append(toIndentedString(distanceDescription)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Prints unset fields as the text null instead of failing on the toString call.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first, for example a nested "class AddressModel {\n    city:
    // x\n}" becomes "class AddressModel {\n        city: x\n    }" so it lines up under its field
    // name.
    return o.toString().replace("\n", "\n    ");
  }

}
