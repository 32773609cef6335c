/*
 * Represents one room-wanted posting as Gson-mapped fields: what the poster is looking for (title,
 * introduction, place, budget, move-in time, photos), who published it and when, engagement
 * counters, whether the current user has voted, distance data and a sharing link. The publisher is
 * a nested UserSummaryModel, which equals, hashCode and toString reach through its own methods.
 * Every field starts null except photos, which starts as an empty list.
 */
package com.velnevia.miaolegebi;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 求租信息
 */
public class RoomWantedModel implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("introduction")
  private String introduction = null;

  @SerializedName("placename")
  private String placename = null;

  @SerializedName("budget")
  private Integer budget = null;

  @SerializedName("applyDate")
  private Long applyDate = null;

  @SerializedName("photos")
  private List<String> photos = new ArrayList<String>();

  /**
   * Held by reference; equals and hashCode delegate to UserSummaryModel's own equals and hashCode,
   * so whether two publishers match depends on that class.
   */
  @SerializedName("publisher")
  private UserSummaryModel publisher = null;

  @SerializedName("publishTime")
  private Long publishTime = null;

  /**
   * clickCount, commentsNumber and voteCount are independent Integers; setting one never adjusts
   * another, and equals treats null and 0 as different values.
   */
  @SerializedName("clickCount")
  private Integer clickCount = null;

  @SerializedName("commentsNumber")
  private Integer commentsNumber = null;

  @SerializedName("voteCount")
  private Integer voteCount = null;

  /**
   * A boxed Boolean has three states, true, false and null, and equals treats null and false as
   * different.
   */
  @SerializedName("voted")
  private Boolean voted = null;

  /**
   * distance and distanceDescription are stored separately; setDistance leaves the description as
   * it was, so changing one does not change the other.
   */
  @SerializedName("distance")
  private Integer distance = null;

  @SerializedName("distanceDescription")
  private String distanceDescription = null;

  @SerializedName("sharingUrl")
  private String sharingUrl = null;

  /**
   * 求租ID
   * @return id
  **/
  @ApiModelProperty(example = "null", value = "求租ID")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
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
   * 图片
   * @return photos
  **/
  @ApiModelProperty(example = "null", value = "图片")
  public List<String> getPhotos() {
    // Returns the stored list, so changes made through it are visible in this model and alter its
    // hash.
    return photos;
  }

  public void setPhotos(List<String> photos) {
    this.photos = photos;
  }

  /**
   * 发布者
   * @return publisher
  **/
  @ApiModelProperty(example = "null", value = "发布者")
  public UserSummaryModel getPublisher() {
    return publisher;
  }

  public void setPublisher(UserSummaryModel publisher) {
    this.publisher = publisher;
  }

  /**
   * 发布时间
   * @return publishTime
  **/
  @ApiModelProperty(example = "null", value = "发布时间")
  public Long getPublishTime() {
    return publishTime;
  }

  public void setPublishTime(Long publishTime) {
    this.publishTime = publishTime;
  }

  /**
   * 浏览次数
   * @return clickCount
  **/
  @ApiModelProperty(example = "null", value = "浏览次数")
  public Integer getClickCount() {
    return clickCount;
  }

  public void setClickCount(Integer clickCount) {
    this.clickCount = clickCount;
  }

  /**
   * 评论数
   * @return commentsNumber
  **/
  @ApiModelProperty(example = "null", value = "评论数")
  public Integer getCommentsNumber() {
    return commentsNumber;
  }

  public void setCommentsNumber(Integer commentsNumber) {
    this.commentsNumber = commentsNumber;
  }

  /**
   * 点赞数
   * @return voteCount
  **/
  @ApiModelProperty(example = "null", value = "点赞数")
  public Integer getVoteCount() {
    return voteCount;
  }

  public void setVoteCount(Integer voteCount) {
    this.voteCount = voteCount;
  }

  /**
   * 当前用户是否已点赞
   * @return voted
  **/
  @ApiModelProperty(example = "null", value = "当前用户是否已点赞")
  public Boolean getVoted() {
    return voted;
  }

  public void setVoted(Boolean voted) {
    this.voted = voted;
  }

  /**
   * 距离
   * @return distance
  **/
  @ApiModelProperty(example = "null", value = "距离")
  public Integer getDistance() {
    return distance;
  }

  public void setDistance(Integer distance) {
    this.distance = distance;
  }

  /**
   * 距离描述
   * @return distanceDescription
  **/
  @ApiModelProperty(example = "null", value = "距离描述")
  public String getDistanceDescription() {
    return distanceDescription;
  }

  public void setDistanceDescription(String distanceDescription) {
    this.distanceDescription = distanceDescription;
  }

  /**
   * 分享地址
   * @return sharingUrl
  **/
  @ApiModelProperty(example = "null", value = "分享地址")
  public String getSharingUrl() {
    return sharingUrl;
  }

  public void setSharingUrl(String sharingUrl) {
    this.sharingUrl = sharingUrl;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RoomWantedModel roomWantedModel = (RoomWantedModel) o;
    // Compares every field, including the counters, so the same posting read twice with different
    // clickCount values is not equal.
    return Objects.equals(this.id, roomWantedModel.id) &&
        Objects.equals(this.title, roomWantedModel.title) &&
        Objects.equals(this.introduction, roomWantedModel.introduction) &&
        Objects.equals(this.placename, roomWantedModel.placename) &&
        Objects.equals(this.budget, roomWantedModel.budget) &&
        Objects.equals(this.applyDate, roomWantedModel.applyDate) &&
        Objects.equals(this.photos, roomWantedModel.photos) &&
        Objects.equals(this.publisher, roomWantedModel.publisher) &&
        Objects.equals(this.publishTime, roomWantedModel.publishTime) &&
        Objects.equals(this.clickCount, roomWantedModel.clickCount) &&
        Objects.equals(this.commentsNumber, roomWantedModel.commentsNumber) &&
        Objects.equals(this.voteCount, roomWantedModel.voteCount) &&
        Objects.equals(this.voted, roomWantedModel.voted) &&
        Objects.equals(this.distance, roomWantedModel.distance) &&
        Objects.equals(this.distanceDescription, roomWantedModel.distanceDescription) &&
        Objects.equals(this.sharingUrl, roomWantedModel.sharingUrl);
  }

  @Override
  public int hashCode() {
    // Because the counters are hashed too, changing clickCount on a model held in a hash-based set
    // changes its hash, and the set can no longer find it.
    return Objects.hash(id, title, introduction, placename, budget, applyDate, photos, publisher, publishTime, clickCount, commentsNumber, voteCount, voted, distance, distanceDescription, sharingUrl);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RoomWantedModel {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    sb.append("    introduction: ").append(toIndentedString(introduction)).append("\n");
    sb.append("    placename: ").append(toIndentedString(placename)).append("\n");
    sb.append("    budget: ").append(toIndentedString(budget)).append("\n");
    sb.append("    applyDate: ").append(toIndentedString(applyDate)).append("\n");
    sb.append("    photos: ").append(toIndentedString(photos)).append("\n");
    // If the publisher's toString spans several lines, each line after the first gets four more
    // spaces, so its fields sit one level deeper than this model's.
    sb.append("    publisher: ").append(toIndentedString(publisher)).append("\n");
    sb.append("    publishTime: ").append(toIndentedString(publishTime)).append("\n");
    sb.append("    clickCount: ").append(toIndentedString(clickCount)).append("\n");
    sb.append("    commentsNumber: ").append(toIndentedString(commentsNumber)).append("\n");
    sb.append("    voteCount: ").append(toIndentedString(voteCount)).append("\n");
    sb.append("    voted: ").append(toIndentedString(voted)).append("\n");
    sb.append("    distance: ").append(toIndentedString(distance)).append("\n");
    sb.append("    distanceDescription: ").append(toIndentedString(distanceDescription)).append("\n");
    sb.append("    sharingUrl: ").append(toIndentedString(sharingUrl)).append("\n");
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
    // Shifts every line after the first by four spaces, so "a\nb" becomes "a\n    b"; a null field
    // is handled above and prints as null.
    return o.toString().replace("\n", "\n    ");
  }

}
