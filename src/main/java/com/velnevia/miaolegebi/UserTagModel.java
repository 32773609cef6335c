/*
 * Holds a single tag name as a Gson- and Swagger-annotated bean, and equals, hashCode and toString
 * all depend only on that one tagName field.
 */
package com.velnevia.miaolegebi;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * 用户标签
 */
public class UserTagModel implements Serializable {

  @SerializedName("tagName")
  private String tagName = null;

  /**
   * 标签名
   * @return tagName
  **/
  @ApiModelProperty(example = "null", value = "标签名")
  public String getTagName() {
    return tagName;
  }

  public void setTagName(String tagName) {
    this.tagName = tagName;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserTagModel userTagModel = (UserTagModel) o;
    // Two models are equal exactly when their names match under Objects.equals, so two models that
    // both have a null name are equal.
    return Objects.equals(this.tagName, userTagModel.tagName);
  }

  @Override
  public int hashCode() {
    // A one-value Objects.hash that stays consistent with equals; for a null name it gives 31*1 +
    // 0 = 31.
    return Objects.hash(tagName);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserTagModel {\n");
    
    sb.append("    tagName: ").append(toIndentedString(tagName)).append("\n");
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
