package com.velnevia.miaolegebi;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * 首页的banner
 */
public class BannerModel implements Serializable {

  @SerializedName("title")
  private String title = null;

  @SerializedName("image")
  private String image = null;

  @SerializedName("type")
  private Integer type = null;

  @SerializedName("value")
  private String value = null;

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
   * 图片地址
   * @return image
  **/
  @ApiModelProperty(example = "null", value = "图片地址")
  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  /**
   * 类型（1-网页链接）
   * @return type
  **/
  @ApiModelProperty(example = "null", value = "类型（1-网页链接）")
  public Integer getType() {
    return type;
  }

  public void setType(Integer type) {
    this.type = type;
  }

  /**
   * 类型对应的值，如网页地址
   * @return value
  **/
  @ApiModelProperty(example = "null", value = "类型对应的值，如网页地址")
  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BannerModel bannerModel = (BannerModel) o;
    return Objects.equals(this.title, bannerModel.title) &&
        Objects.equals(this.image, bannerModel.image) &&
        Objects.equals(this.type, bannerModel.type) &&
        Objects.equals(this.value, bannerModel.value);
  }

  @Override
  public int hashCode() {
    return Objects.hash(title, image, type, value);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class BannerModel {\n");
    
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    sb.append("    image: ").append(toIndentedString(image)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    value: ").append(toIndentedString(value)).append("\n");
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
