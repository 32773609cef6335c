/*
 * Wraps one page of comment results: two Integer totals that start as null and a list of
 * CommentsModel that starts as an empty ArrayList. Fields are set through chaining methods or
 * setters, and equals, hashCode and toString all use the three fields.
 */
package com.velnevia.miaolegebi;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 分页查询留言
 */
public class CommentsListResponseModel implements Serializable {

  @SerializedName("totalRow")
  private Integer totalRow = null;

  @SerializedName("totalPage")
  private Integer totalPage = null;

  /**
   * Starts empty rather than null, so getList on a new instance can be iterated at once;
   * list(null) or setList(null) still stores null.
   */
  @SerializedName("list")
  private List<CommentsModel> list = new ArrayList<CommentsModel>();

  public CommentsListResponseModel totalRow(Integer totalRow) {
    this.totalRow = totalRow;
    return this;
  }

   /**
   * Get totalRow
   * @return totalRow
  **/
  @ApiModelProperty(example = "null", value = "")
  public Integer getTotalRow() {
    return totalRow;
  }

  public void setTotalRow(Integer totalRow) {
    this.totalRow = totalRow;
  }

  public CommentsListResponseModel totalPage(Integer totalPage) {
    this.totalPage = totalPage;
    return this;
  }

   /**
   * Get totalPage
   * @return totalPage
  **/
  @ApiModelProperty(example = "null", value = "")
  public Integer getTotalPage() {
    return totalPage;
  }

  public void setTotalPage(Integer totalPage) {
    this.totalPage = totalPage;
  }

  /**
   * Keeps the caller's list reference without copying, so later changes to that list show through
   * this model.
   */
  public CommentsListResponseModel list(List<CommentsModel> list) {
    this.list = list;
    return this;
  }

/**
   * Get list
   * @return list
  **/
  @ApiModelProperty(example = "null", value = "")
  public List<CommentsModel> getList() {
    // Returns the stored list itself, so adding to it changes this model.
    return list;
  }

  public void setList(List<CommentsModel> list) {
    this.list = list;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CommentsListResponseModel commentsListResponseModel = (CommentsListResponseModel) o;
    // List.equals compares elements in order using CommentsModel.equals, so the same comments in a
    // different order are not equal.
    return Objects.equals(this.totalRow, commentsListResponseModel.totalRow) &&
        Objects.equals(this.totalPage, commentsListResponseModel.totalPage) &&
        Objects.equals(this.list, commentsListResponseModel.list);
  }

  @Override
  public int hashCode() {
    return Objects.hash(totalRow, totalPage, list);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CommentsListResponseModel {\n");
    
    sb.append("    totalRow: ").append(toIndentedString(totalRow)).append("\n");
    sb.append("    totalPage: ").append(toIndentedString(totalPage)).append("\n");
    // Each element's multi-line toString appears inside the list's brackets, and toIndentedString
    // shifts those lines four spaces right.
    sb.append("    list: ").append(toIndentedString(list)).append("\n");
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
