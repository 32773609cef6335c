/*
 * Holds a user's public profile, identity, avatar, nickname, gender, job, birthday, signature,
 * three tag lists and city, as a mutable bean that Gson maps to and from JSON by the keys in each
 * @SerializedName. Each field can be set through a plain setter or a fluent method that assigns
 * and returns the same instance for chaining. Scalar fields start null and the three tag lists
 * start empty. equals, hashCode and toString all read the same eleven fields, so they must change
 * together when a field is added.
 */
package com.velnevia.miaolegebi;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 用户公共资料
 */
public class UserPublicProfileModel implements Serializable{

    /**
     * Boxed Long, so null stands for an id that was never set.
     */
    @SerializedName("userId")
  private Long userId = null;

    @SerializedName("avatar")
  private String avatar = null;

    @SerializedName("nickname")
  private String nickname = null;

    /**
     * Stored as a bare Integer; no set of allowed values is checked in this class.
     */
    @SerializedName("gender")
  private Integer gender = null;

    @SerializedName("job")
  private String job = null;

    /**
     * Stored as a Long with no conversion in this class; whatever number the JSON carries is kept
     * unchanged.
     */
    @SerializedName("birthday")
  private Long birthday = null;

    @SerializedName("signature")
  private String signature = null;

    /**
     * Each tag list starts as an empty ArrayList rather than null, so callers can add tags without
     * a null check until a setter replaces it.
     */
    @SerializedName("personalityTags")
  private List<String> personalityTags = new ArrayList<String>();

    @SerializedName("hobbyTags")
  private List<String> hobbyTags = new ArrayList<String>();

    /**
     * Gson matches JSON keys exactly, so the key "habbitTags" must be spelled the same way on the
     * other side of the exchange.
     */
    @SerializedName("habbitTags")
  private List<String> habbitTags = new ArrayList<String>();

    @SerializedName("city")
  private String city = null;

  /**
   * 用户ID
   * @return userId
  **/
  @ApiModelProperty(example = "null", value = "用户ID")
  public Long getUserId() {
    return userId;
  }

  /**
   * Bean-style setter; userId(...) below makes the same assignment and returns this.
   */
  public void setUserId(Long userId) {
    this.userId = userId;
  }

  /**
   * Returns this instance, so new UserPublicProfileModel().userId(1L).nickname(name) fills one
   * object.
   */
  public UserPublicProfileModel userId(Long userId) {
    this.userId = userId;
    return this;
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

  public UserPublicProfileModel avatar(String avatar) {
    this.avatar = avatar;
    return this;
  }

  /**
   * 用户昵称
   * @return nickname
  **/
  @ApiModelProperty(example = "null", value = "用户昵称")
  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public UserPublicProfileModel nickname(String nickname) {
    this.nickname = nickname;
    return this;
  }

  /**
   * 用户性别
   * @return gender
  **/
  @ApiModelProperty(example = "null", value = "用户性别")
  public Integer getGender() {
    return gender;
  }

  public void setGender(Integer gender) {
    this.gender = gender;
  }

  public UserPublicProfileModel gender(Integer gender) {
    this.gender = gender;
    return this;
  }

  /**
   * 用户职业
   * @return job
  **/
  @ApiModelProperty(example = "null", value = "用户职业")
  public String getJob() {
    return job;
  }

  public void setJob(String job) {
    this.job = job;
  }

  public UserPublicProfileModel job(String job) {
    this.job = job;
    return this;
  }

  /**
   * 用户出生日期
   * @return birthday
  **/
  @ApiModelProperty(example = "null", value = "用户出生日期")
  public Long getBirthday() {
    return birthday;
  }

  public void setBirthday(Long birthday) {
    this.birthday = birthday;
  }

  public UserPublicProfileModel birthday(Long birthday) {
    this.birthday = birthday;
    return this;
  }

  /**
   * 用户个性签名
   * @return signature
  **/
  @ApiModelProperty(example = "null", value = "用户个性签名")
  public String getSignature() {
    return signature;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }

  public UserPublicProfileModel signature(String signature) {
    this.signature = signature;
    return this;
  }

  /**
   * 用户个性标签
   * @return personalityTags
  **/
  @ApiModelProperty(example = "null", value = "用户个性标签")
  public List<String> getPersonalityTags() {
    // Returns the stored list itself, not a copy; adding to it changes this profile's equality and
    // hash.
    return personalityTags;
  }

  public void setPersonalityTags(List<String> personalityTags) {
    // Keeps the caller's reference; passing null replaces the empty default, and toString then
    // prints personalityTags: null.
    this.personalityTags = personalityTags;
  }

  public UserPublicProfileModel personalityTags(List<String> personalityTags) {
    this.personalityTags = personalityTags;
    return this;
  }

  /**
   * 用户兴趣爱好标签
   * @return hobbyTags
  **/
  @ApiModelProperty(example = "null", value = "用户兴趣爱好标签")
  public List<String> getHobbyTags() {
    return hobbyTags;
  }

  public void setHobbyTags(List<String> hobbyTags) {
    this.hobbyTags = hobbyTags;
  }

  public UserPublicProfileModel hobbyTags(List<String> hobbyTags) {
    this.hobbyTags = hobbyTags;
    return this;
  }

  /**
   * 用户生活习惯标签
   * @return habbitTags
  **/
  @ApiModelProperty(example = "null", value = "用户生活习惯标签")
  public List<String> getHabbitTags() {
    return habbitTags;
  }

  public void setHabbitTags(List<String> habbitTags) {
    this.habbitTags = habbitTags;
  }

  public UserPublicProfileModel habbitTags(List<String> habbitTags) {
    this.habbitTags = habbitTags;
    return this;
  }

  /**
   * 用户所在城市
   * @return city
  **/
  @ApiModelProperty(example = "null", value = "用户所在城市")
  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public UserPublicProfileModel city(String city) {
    this.city = city;
    return this;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    // Same reference is equal without comparing fields.
    if (this == o) {
      return true;
    }
    // Requires the exact same class, so a subclass instance never equals a plain profile.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserPublicProfileModel userPublicProfileModel = (UserPublicProfileModel) o;
    // Compares all eleven fields null-safely; tag lists must hold equal strings in the same order,
    // so ["a", "b"] differs from ["b", "a"].
    return Objects.equals(this.userId, userPublicProfileModel.userId) &&
        Objects.equals(this.avatar, userPublicProfileModel.avatar) &&
        Objects.equals(this.nickname, userPublicProfileModel.nickname) &&
        Objects.equals(this.gender, userPublicProfileModel.gender) &&
        Objects.equals(this.job, userPublicProfileModel.job) &&
        Objects.equals(this.birthday, userPublicProfileModel.birthday) &&
        Objects.equals(this.signature, userPublicProfileModel.signature) &&
        Objects.equals(this.personalityTags, userPublicProfileModel.personalityTags) &&
        Objects.equals(this.hobbyTags, userPublicProfileModel.hobbyTags) &&
        Objects.equals(this.habbitTags, userPublicProfileModel.habbitTags) &&
        Objects.equals(this.city, userPublicProfileModel.city);
  }

  @Override
  public int hashCode() {
    // Hashes the same eleven fields equals uses, so equal profiles hash alike; mutating a field
    // while the profile is a HashMap key or HashSet member leaves it in the wrong bucket.
    return Objects.hash(userId, avatar, nickname, gender, job, birthday, signature, personalityTags, hobbyTags, habbitTags, city);
  }


  @Override
  public String toString() {
    // Produces one indented "name: value" line per field, with lists shown in their own toString
    // form such as [quiet, tidy].
    StringBuilder sb = new StringBuilder();
    sb.append("class UserPublicProfileModel {\n");
    
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    avatar: ").append(toIndentedString(avatar)).append("\n");
    sb.append("    nickname: ").append(toIndentedString(nickname)).append("\n");
    sb.append("    gender: ").append(toIndentedString(gender)).append("\n");
    sb.append("    job: ").append(toIndentedString(job)).append("\n");
    sb.append("    birthday: ").append(toIndentedString(birthday)).append("\n");
    sb.append("    signature: ").append(toIndentedString(signature)).append("\n");
    sb.append("    personalityTags: ").append(toIndentedString(personalityTags)).append("\n");
    sb.append("    hobbyTags: ").append(toIndentedString(hobbyTags)).append("\n");
    sb.append("    habbitTags: ").append(toIndentedString(habbitTags)).append("\n");
    sb.append("    city: ").append(toIndentedString(city)).append("\n");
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
    // Adds four spaces after every line break so multi-line values stay nested under their field
    // name; "a\nb" becomes "a" then "    b".
    return o.toString().replace("\n", "\n    ");
  }

}
