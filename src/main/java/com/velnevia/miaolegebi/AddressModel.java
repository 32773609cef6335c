/*
 * Holds one address as nullable boxed fields, each bound by Gson to the JSON key in its
 * @SerializedName and described for Swagger on its getter. Every field starts as null and can be
 * written either through a fluent method that returns this, so calls chain, or through a plain
 * setter. equals and hashCode cover the same seven fields, so an instance used as a map key must
 * not change while stored there. toString prints one field per line through toIndentedString.
 */
package com.velnevia.miaolegebi;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * 地址信息
 */
public class AddressModel implements Serializable {

  /**
   * The JSON key comes from the annotation, not the Java name, so renaming the field keeps the
   * wire format while changing the annotation string stops existing payloads from filling it.
   */
  @SerializedName("cityId")
  private Integer cityId = null;

  @SerializedName("district")
  private String district = null;

  @SerializedName("placename")
  private String placename = null;

  @SerializedName("community")
  private String community = null;

  @SerializedName("businessDistrict")
  private String businessDistrict = null;

  /**
   * Boxed Double so a missing coordinate stays null and is not confused with 0.0.
   */
  @SerializedName("longitude")
  private Double longitude = null;

  @SerializedName("latitude")
  private Double latitude = null;

  /**
   * Assigns and returns the same instance, allowing new AddressModel().cityId(1).district("x") in
   * one expression; every other fluent method here follows this pattern.
   */
  public AddressModel cityId(Integer cityId) {
    this.cityId = cityId;
    return this;
  }

   /**
   * 所在城市Id
   * @return cityId
  **/
  @ApiModelProperty(example = "null", value = "所在城市Id")
  public Integer getCityId() {
    return cityId;
  }

  public void setCityId(Integer cityId) {
    this.cityId = cityId;
  }

  public AddressModel district(String district) {
    this.district = district;
    return this;
  }

   /**
   * 所在行政区域名称
   * @return district
  **/
  @ApiModelProperty(example = "null", value = "所在行政区域名称")
  public String getDistrict() {
    return district;
  }

  public void setDistrict(String district) {
    this.district = district;
  }

  public AddressModel placename(String placename) {
    this.placename = placename;
    return this;
  }

   /**
   * 具体地理位置名称
   * @return placename
  **/
  @ApiModelProperty(example = "null", value = "具体地理位置名称")
  public String getPlacename() {
    return placename;
  }

  public void setPlacename(String placename) {
    this.placename = placename;
  }

  public AddressModel community(String community) {
    this.community = community;
    return this;
  }

   /**
   * 所在小区名称
   * @return community
  **/
  @ApiModelProperty(example = "null", value = "所在小区名称")
  public String getCommunity() {
    return community;
  }

  public void setCommunity(String community) {
    this.community = community;
  }

  public AddressModel businessDistrict(String businessDistrict) {
    this.businessDistrict = businessDistrict;
    return this;
  }

   /**
   * 所属商圈
   * @return businessDistrict
  **/
  @ApiModelProperty(example = "null", value = "所属商圈")
  public String getBusinessDistrict() {
    return businessDistrict;
  }

  public void setBusinessDistrict(String businessDistrict) {
    this.businessDistrict = businessDistrict;
  }

  public AddressModel longitude(Double longitude) {
    this.longitude = longitude;
    return this;
  }

   /**
   * 经度
   * @return longitude
  **/
  @ApiModelProperty(example = "null", value = "经度")
  public Double getLongitude() {
    return longitude;
  }

  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }

  public AddressModel latitude(Double latitude) {
    this.latitude = latitude;
    return this;
  }

   /**
   * 纬度
   * @return latitude
  **/
  @ApiModelProperty(example = "null", value = "纬度")
  public Double getLatitude() {
    return latitude;
  }

  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }


  /**
   * getClass() rather than instanceof means a subclass instance never equals an AddressModel, even
   * with identical field values.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AddressModel addressModel = (AddressModel) o;
    // Objects.equals treats two nulls as equal; the Double fields use Double.equals, so NaN equals
    // NaN but 0.0 does not equal -0.0.
    return Objects.equals(this.cityId, addressModel.cityId) &&
        Objects.equals(this.district, addressModel.district) &&
        Objects.equals(this.placename, addressModel.placename) &&
        Objects.equals(this.community, addressModel.community) &&
        Objects.equals(this.businessDistrict, addressModel.businessDistrict) &&
        Objects.equals(this.longitude, addressModel.longitude) &&
        Objects.equals(this.latitude, addressModel.latitude);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields compared in equals, keeping equal objects on equal hash codes; a
    // new field must be added to both.
    return Objects.hash(cityId, district, placename, community, businessDistrict, longitude, latitude);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AddressModel {\n");
    
    sb.append("    cityId: ").append(toIndentedString(cityId)).append("\n");
    sb.append("    district: ").append(toIndentedString(district)).append("\n");
    sb.append("    placename: ").append(toIndentedString(placename)).append("\n");
    sb.append("    community: ").append(toIndentedString(community)).append("\n");
    sb.append("    businessDistrict: ").append(toIndentedString(businessDistrict)).append("\n");
    sb.append("    longitude: ").append(toIndentedString(longitude)).append("\n");
    sb.append("    latitude: ").append(toIndentedString(latitude)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, so a value whose text is "a\nb" prints as
    // "a\n    b" and stays nested under its label.
    return o.toString().replace("\n", "\n    ");
  }

}
