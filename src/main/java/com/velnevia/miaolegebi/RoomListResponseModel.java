/*
 * Holds one page of rental-room results as a Gson-mapped bean: two paging counters plus the list
 * of room summaries, each read and written through plain accessors. equals, hashCode and toString
 * all cover the same three fields, so two pages with equal counters and element-by-element equal
 * lists compare equal and hash alike.
 */
package com.velnevia.miaolegebi;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 出租房列表
 */
public class RoomListResponseModel implements Serializable {

  @SerializedName("totalRow")
  private Integer totalRow = null;

  @SerializedName("totalPage")
  private Integer totalPage = null;

  /**
   * Starts as an empty list rather than null, but setList can replace it with null, and equals
   * then treats a null list and an empty list as different pages.
   */
  @SerializedName("list")
  private List<RoomSummaryModel> list = new ArrayList<RoomSummaryModel>();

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
   * Get list
   * @return list
  **/
  @ApiModelProperty(example = "null", value = "")
  public List<RoomSummaryModel> getList() {
    // Returns the stored list itself, so adding to it changes this model's equals result and hash
    // code.
    return list;
  }

  public void setList(List<RoomSummaryModel> list) {
    this.list = list;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // plain RoomListResponseModel, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RoomListResponseModel roomListResponseModel = (RoomListResponseModel) o;
    return Objects.equals(this.totalRow, roomListResponseModel.totalRow) &&
        Objects.equals(this.totalPage, roomListResponseModel.totalPage) &&
        Objects.equals(this.list, roomListResponseModel.list);
  }

  @Override
  public int hashCode() {
    return Objects.hash(totalRow, totalPage, list);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RoomListResponseModel {\n");
    
    sb.append("    totalRow: ").append(toIndentedString(totalRow)).append("\n");
    sb.append("    totalPage: ").append(toIndentedString(totalPage)).append("\n");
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
    // Adds four spaces after each newline of a nested value's text, so "a\nb" becomes "a\n    b"
    // and multi-line summaries stay indented under their field label.
    return o.toString().replace("\n", "\n    ");
  }

}
