/*
 * Holds a single comment with its id, text, publish time, publisher details and the id and type of
 * what it is attached to, all as nullable boxed or String fields bound to JSON keys by Gson. Each
 * field has a chaining method returning this and a plain setter; nothing checks values, so any
 * value or null is stored as given. equals and hashCode use all eight fields, so two comments with
 * the same id but different content are not equal, and toString prints one indented field per
 * line.
 */
package com.velnevia.miaolegebi;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * 留言相关
 */
public class CommentsModel implements Serializable {

  /**
   * Boxed Long so a missing id stays null rather than becoming 0.
   */
  @SerializedName("id")
  private Long id = null;

  @SerializedName("content")
  private String content = null;

  /**
   * Kept as a raw Long; nothing here converts or checks it, so any number from JSON passes through
   * unchanged.
   */
  @SerializedName("publishTime")
  private Long publishTime = null;

  @SerializedName("publisherId")
  private Long publisherId = null;

  @SerializedName("publisherNickname")
  private String publisherNickname = null;

  /**
   * Held as a plain String with no format check here.
   */
  @SerializedName("publisherAvatar")
  private String publisherAvatar = null;

  @SerializedName("targetId")
  private Long targetId = null;

  /**
   * An Integer with no range check; any value, including null, is stored and compared as given.
   */
  @SerializedName("targetType")
  private Integer targetType = null;

  /**
   * Assigns and returns this so calls chain, as in new CommentsModel().id(1L).content("x"); every
   * other fluent method follows the same pattern.
   */
  public CommentsModel id(Long id) {
    this.id = id;
    return this;
  }

   /**
   * 留言ID
   * @return id
  **/
  @ApiModelProperty(example = "null", value = "留言ID")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public CommentsModel content(String content) {
    this.content = content;
    return this;
  }

   /**
   * 留言内容
   * @return content
  **/
  @ApiModelProperty(example = "null", value = "留言内容")
  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public CommentsModel publishTime(Long publishTime) {
    this.publishTime = publishTime;
    return this;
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

  public CommentsModel publisherId(Long publisherId) {
    this.publisherId = publisherId;
    return this;
  }

   /**
   * 发布者Id
   * @return publisherId
  **/
  @ApiModelProperty(example = "null", value = "发布者Id")
  public Long getPublisherId() {
    return publisherId;
  }

  public void setPublisherId(Long publisherId) {
    this.publisherId = publisherId;
  }

  public CommentsModel publisherNickname(String publisherNickname) {
    this.publisherNickname = publisherNickname;
    return this;
  }

   /**
   * 发布者昵称
   * @return publisherNickname
  **/
  @ApiModelProperty(example = "null", value = "发布者昵称")
  public String getPublisherNickname() {
    return publisherNickname;
  }

  public void setPublisherNickname(String publisherNickname) {
    this.publisherNickname = publisherNickname;
  }

  public CommentsModel publisherAvatar(String publisherAvatar) {
    this.publisherAvatar = publisherAvatar;
    return this;
  }

   /**
   * 发布者头像
   * @return publisherAvatar
  **/
  @ApiModelProperty(example = "null", value = "发布者头像")
  public String getPublisherAvatar() {
    return publisherAvatar;
  }

  public void setPublisherAvatar(String publisherAvatar) {
    this.publisherAvatar = publisherAvatar;
  }

  public CommentsModel targetId(Long targetId) {
    this.targetId = targetId;
    return this;
  }

   /**
   * 留言对象Id
   * @return targetId
  **/
  @ApiModelProperty(example = "null", value = "留言对象Id")
  public Long getTargetId() {
    return targetId;
  }

  public void setTargetId(Long targetId) {
    this.targetId = targetId;
  }

  public CommentsModel targetType(Integer targetType) {
    this.targetType = targetType;
    return this;
  }

   /**
   * 留言对象类型
   * @return targetType
  **/
  @ApiModelProperty(example = "null", value = "留言对象类型")
  public Integer getTargetType() {
    return targetType;
  }

  public void setTargetType(Integer targetType) {
    this.targetType = targetType;
  }


  /**
   * Uses getClass() so a subclass instance never equals a CommentsModel.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CommentsModel commentsModel = (CommentsModel) o;
    // Compares all eight fields with Objects.equals, where two nulls count as equal; one differing
    // field, even only the nickname, makes the result false.
    return Objects.equals(this.id, commentsModel.id) &&
        Objects.equals(this.content, commentsModel.content) &&
        Objects.equals(this.publishTime, commentsModel.publishTime) &&
        Objects.equals(this.publisherId, commentsModel.publisherId) &&
        Objects.equals(this.publisherNickname, commentsModel.publisherNickname) &&
        Objects.equals(this.publisherAvatar, commentsModel.publisherAvatar) &&
        Objects.equals(this.targetId, commentsModel.targetId) &&
        Objects.equals(this.targetType, commentsModel.targetType);
  }

  @Override
  public int hashCode() {
    // Objects.hash over the same fields as equals keeps equal comments on equal hash codes; a
    // field added to one must be added to the other.
    return Objects.hash(id, content, publishTime, publisherId, publisherNickname, publisherAvatar, targetId, targetType);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CommentsModel {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    content: ").append(toIndentedString(content)).append("\n");
    sb.append("    publishTime: ").append(toIndentedString(publishTime)).append("\n");
    sb.append("    publisherId: ").append(toIndentedString(publisherId)).append("\n");
    sb.append("    publisherNickname: ").append(toIndentedString(publisherNickname)).append("\n");
    sb.append("    publisherAvatar: ").append(toIndentedString(publisherAvatar)).append("\n");
    sb.append("    targetId: ").append(toIndentedString(targetId)).append("\n");
    sb.append("    targetType: ").append(toIndentedString(targetType)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null prints as the word null.
    if (o == null) {
      return "null";
    }
    // Moves each line after the first four spaces right, so content with line breaks stays under
    // its label: "hi\nthere" becomes "hi\n    there".
    return o.toString().replace("\n", "\n    ");
  }

}
