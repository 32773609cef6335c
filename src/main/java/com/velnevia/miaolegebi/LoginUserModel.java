package com.velnevia.miaolegebi;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * 登录用户的信息
 */
public class LoginUserModel implements Serializable {

  @SerializedName("userId")
  private Long userId = null;

  @SerializedName("token")
  private String token = null;

  @SerializedName("rcToken")
  private String rcToken = null;

  @SerializedName("phone")
  private String phone = null;

  @SerializedName("nickname")
  private String nickname = null;

  @SerializedName("avatar")
  private String avatar = null;

  @SerializedName("gender")
  private Integer gender = null;

  @SerializedName("birthday")
  private Long birthday = null;

  @SerializedName("job")
  private String job = null;

  @SerializedName("navtoFillProfile")
  private Boolean navtoFillProfile = null;

  /**
   * 用户ID
   * @return userId
  **/
  @ApiModelProperty(example = "null", value = "用户ID")
  public Long getUserId() {
    return userId;
  }

  public void setUserId(Long userId) {
    this.userId = userId;
  }

  /**
   * 口令
   * @return token
  **/
  @ApiModelProperty(example = "null", value = "口令")
  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  /**
   * 融云token
   * @return rcToken
  **/
  @ApiModelProperty(example = "null", value = "融云token")
  public String getRcToken() {
    return rcToken;
  }

  public void setRcToken(String rcToken) {
    this.rcToken = rcToken;
  }

  /**
   * 电话号码
   * @return phone
  **/
  @ApiModelProperty(example = "null", value = "电话号码")
  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  /**
   * 昵称
   * @return nickname
  **/
  @ApiModelProperty(example = "null", value = "昵称")
  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  /**
   * 用户头像URL
   * @return avatar
  **/
  @ApiModelProperty(example = "null", value = "用户头像URL")
  public String getAvatar() {
    return avatar;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  /**
   * 性别
   * @return gender
  **/
  @ApiModelProperty(example = "null", value = "性别")
  public Integer getGender() {
    return gender;
  }

  public void setGender(Integer gender) {
    this.gender = gender;
  }

  /**
   * 生日
   * @return birthday
  **/
  @ApiModelProperty(example = "null", value = "生日")
  public Long getBirthday() {
    return birthday;
  }

  public void setBirthday(Long birthday) {
    this.birthday = birthday;
  }

  /**
   * 工作
   * @return job
  **/
  @ApiModelProperty(example = "null", value = "工作")
  public String getJob() {
    return job;
  }

  public void setJob(String job) {
    this.job = job;
  }

  /**
   * 是否需要去完善资料
   * @return navtoFillProfile
  **/
  @ApiModelProperty(example = "null", value = "是否需要去完善资料")
  public Boolean getNavtoFillProfile() {
    return navtoFillProfile;
  }

  public void setNavtoFillProfile(Boolean navtoFillProfile) {
    this.navtoFillProfile = navtoFillProfile;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LoginUserModel loginUserModel = (LoginUserModel) o;
    return Objects.equals(this.userId, loginUserModel.userId) &&
        Objects.equals(this.token, loginUserModel.token) &&
        Objects.equals(this.rcToken, loginUserModel.rcToken) &&
        Objects.equals(this.phone, loginUserModel.phone) &&
        Objects.equals(this.nickname, loginUserModel.nickname) &&
        Objects.equals(this.avatar, loginUserModel.avatar) &&
        Objects.equals(this.gender, loginUserModel.gender) &&
        Objects.equals(this.birthday, loginUserModel.birthday) &&
        Objects.equals(this.job, loginUserModel.job) &&
        Objects.equals(this.navtoFillProfile, loginUserModel.navtoFillProfile);
  }

  @Override
  public int hashCode() {
    return Objects.hash(userId, token, rcToken, phone, nickname, avatar, gender, birthday, job, navtoFillProfile);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class LoginUserModel {\n");
    
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    token: ").append(toIndentedString(token)).append("\n");
    sb.append("    rcToken: ").append(toIndentedString(rcToken)).append("\n");
    sb.append("    phone: ").append(toIndentedString(phone)).append("\n");
    sb.append("    nickname: ").append(toIndentedString(nickname)).append("\n");
    sb.append("    avatar: ").append(toIndentedString(avatar)).append("\n");
    sb.append("    gender: ").append(toIndentedString(gender)).append("\n");
    sb.append("    birthday: ").append(toIndentedString(birthday)).append("\n");
    sb.append("    job: ").append(toIndentedString(job)).append("\n");
    sb.append("    navtoFillProfile: ").append(toIndentedString(navtoFillProfile)).append("\n");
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
