/*
 * Carries a list of RoomWantedModel entries together with two integer counts, read from and
 * written to JSON by Gson under the keys totalRow, totalPage and list. Each field has a void
 * setter, a getter and a chained setter that returns the object; equals, hashCode and toString use
 * all three fields.
 */
package com.velnevia.miaolegebi;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 租房需求列表
 */
public class  RoomWantedListResponseModel implements Serializable {

  @SerializedName("totalRow")
  private Integer totalRow = null;

  @SerializedName("totalPage")
  private Integer totalPage = null;

  /**
   * Starts as an empty list, so a new object's getList returns an empty list, not null, until a
   * setter replaces it.
   */
  @SerializedName("list")
  private List<RoomWantedModel> list = new ArrayList<>();

  public RoomWantedListResponseModel totalRow(Integer totalRow) {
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

  public RoomWantedListResponseModel totalPage(Integer totalPage) {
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
   * Stores the caller's list reference, not a copy, so both share later changes.
   */
  public RoomWantedListResponseModel list(List<RoomWantedModel> list) {
    this.list = list;
    return this;
  }

  /**
   * Get list
   * @return list
  **/
  @ApiModelProperty(example = "null", value = "")
  public List<RoomWantedModel> getList() {
    return list;
  }

  public void setList(List<RoomWantedModel> list) {
    this.list = list;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RoomWantedListResponseModel roomWantedListResponseModel = (RoomWantedListResponseModel) o;
    // Lists match only with the same entries in the same order, each compared with
    // RoomWantedModel's equals.
    return Objects.equals(this.totalRow, roomWantedListResponseModel.totalRow) &&
        Objects.equals(this.totalPage, roomWantedListResponseModel.totalPage) &&
        Objects.equals(this.list, roomWantedListResponseModel.list);
  }

  @Override
  public int hashCode() {
    return Objects.hash(totalRow, totalPage, list);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class RoomWantedListResponseModel {\n");
    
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
    // Adds four spaces after every newline so a nested RoomWantedModel's lines sit under the list
    // field.
    return o.toString().replace("\n", "\n    ");
  }

}
