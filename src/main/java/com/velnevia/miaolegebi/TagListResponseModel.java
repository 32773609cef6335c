/*
 * Carries one page of tag results, a total row count, a total page count and the list of
 * UserTagModel entries, as a Gson-mapped bean whose JSON keys come from @SerializedName. Each
 * field has a getter, a setter and a chaining method that assigns and returns the same instance.
 * equals, hashCode and toString all cover the same three fields.
 */
package com.velnevia.miaolegebi;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TagListResponseModel implements Serializable{

    @SerializedName("totalRow")
  private Integer totalRow = null;

    @SerializedName("totalPage")
  private Integer totalPage = null;

    /**
     * Starts empty rather than null; the getter returns this same list, so changes made through it
     * alter the response.
     */
    @SerializedName("list")
  private List<UserTagModel> list = new ArrayList<UserTagModel>();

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

  public TagListResponseModel totalRow(Integer totalRow) {
    this.totalRow = totalRow;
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

  public TagListResponseModel totalPage(Integer totalPage) {
    this.totalPage = totalPage;
    return this;
  }

  /**
   * Get list
   * @return list
  **/
  @ApiModelProperty(example = "null", value = "")
  public List<UserTagModel> getList() {
    return list;
  }

  public void setList(List<UserTagModel> list) {
    this.list = list;
  }

  /**
   * Stores the given list reference and returns this for chaining, e.g. new
   * TagListResponseModel().totalRow(5).list(tags).
   */
  public TagListResponseModel list(List<UserTagModel> list) {
    this.list = list;
    return this;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TagListResponseModel tagListResponseModel = (TagListResponseModel) o;
    // Two responses are equal only when both counts match and the lists hold equal UserTagModel
    // entries in the same order.
    return Objects.equals(this.totalRow, tagListResponseModel.totalRow) &&
        Objects.equals(this.totalPage, tagListResponseModel.totalPage) &&
        Objects.equals(this.list, tagListResponseModel.list);
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so equal responses hash alike.
    return Objects.hash(totalRow, totalPage, list);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TagListResponseModel {\n");
    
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
    // If an entry's toString spans several lines, each later line gains four spaces so it stays
    // nested under "list:".
    return o.toString().replace("\n", "\n    ");
  }

}
