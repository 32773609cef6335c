/*
 * A serializable data model for a user summary: ID, avatar, nickname, gender, job, hometown,
 * birthday and three lists of tag strings. Gson reads and writes its fields under the keys given
 * by @SerializedName, and Swagger's @ApiModelProperty documents each getter. Values can be set in
 * two ways: through chained fluent methods that return this, or through plain setters. equals,
 * hashCode and toString all cover the same ten fields, so the model can be compared, hashed and
 * logged as a value.
 */
package com.velnevia.miaolegebi;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserSummaryModel implements Serializable {

	/**
	 * Gson matches JSON keys to these annotation strings, not to the Java field names. Renaming a
	 * field keeps its JSON key as long as the annotation is left unchanged.
	 */
	@SerializedName("userId")
	private Long userId = null;

	@SerializedName("avatar")
	private String avatar = null;

	@SerializedName("nickname")
	private String nickname = null;

	/**
	 * Any Integer is accepted here, including null, and no range of values is checked anywhere in
	 * this class.
	 */
	@SerializedName("gender")
	private Integer gender = null;

	@SerializedName("job")
	private String job = null;

	@SerializedName("hometown")
	private String hometown = null;

	@SerializedName("birthday")
	private Long birthday = null;

	/**
	 * The three tag lists start out as empty lists rather than null. A new instance therefore
	 * serializes them as [] instead of leaving them out.
	 */
	@SerializedName("personalityTags")
	private List<String> personalityTags = new ArrayList<String>();

	/**
	 * The key is matched literally, so changing this spelling changes the JSON field that Gson
	 * reads and writes.
	 */
	@SerializedName("habbitTags")
	private List<String> habbitTags = new ArrayList<String>();

	@SerializedName("hobbyTags")
	private List<String> hobbyTags = new ArrayList<String>();

	/**
	 * Each fluent method stores its value and returns this, so calls can be chained, as in new
	 * UserSummaryModel().userId(1L).nickname("a").
	 */
	public UserSummaryModel userId(Long userId) {
		this.userId = userId;
		return this;
	}

	/**
	 * 用户ID
	 *
	 * @return userId
	 **/
	@ApiModelProperty(example = "null", value = "用户ID")
	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public UserSummaryModel avatar(String avatar) {
		this.avatar = avatar;
		return this;
	}

	/**
	 * 用户头像URL
	 *
	 * @return avatar
	 **/
	@ApiModelProperty(example = "null", value = "用户头像URL")
	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public UserSummaryModel nickname(String nickname) {
		this.nickname = nickname;
		return this;
	}

	/**
	 * 用户昵称
	 *
	 * @return nickname
	 **/
	@ApiModelProperty(example = "null", value = "用户昵称")
	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public UserSummaryModel gender(Integer gender) {
		this.gender = gender;
		return this;
	}

	/**
	 * 用户性别
	 *
	 * @return gender
	 **/
	@ApiModelProperty(example = "null", value = "用户性别")
	public Integer getGender() {
		return gender;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public UserSummaryModel job(String job) {
		this.job = job;
		return this;
	}

	/**
	 * 用户职业
	 *
	 * @return job
	 **/
	@ApiModelProperty(example = "null", value = "用户职业")
	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public UserSummaryModel hometown(String hometown) {
		this.hometown = hometown;
		return this;
	}

	/**
	 * 用户家乡
	 *
	 * @return hometown
	 **/
	@ApiModelProperty(example = "null", value = "用户家乡")
	public String getHometown() {
		return hometown;
	}

	public void setHometown(String hometown) {
		this.hometown = hometown;
	}

	public UserSummaryModel birthday(Long birthday) {
		this.birthday = birthday;
		return this;
	}

	/**
	 * 用户出生日期
	 *
	 * @return birthday
	 **/
	@ApiModelProperty(example = "null", value = "用户出生日期")
	public Long getBirthday() {
		return birthday;
	}

	public void setBirthday(Long birthday) {
		this.birthday = birthday;
	}

	/**
	 * The caller's list itself is stored, not a copy, so later changes made by the caller show up
	 * here. Passing null replaces the default empty list with null.
	 */
	public UserSummaryModel personalityTags(List<String> personalityTags) {
		this.personalityTags = personalityTags;
		return this;
	}

	/**
	 * 用户个性标签
	 *
	 * @return personalityTags
	 **/
	@ApiModelProperty(example = "null", value = "用户个性标签")
	public List<String> getPersonalityTags() {
		// The stored list is returned directly. Adding to it changes this model, its equals result
		// and its hashCode.
		return personalityTags;
	}

	public void setPersonalityTags(List<String> personalityTags) {
		this.personalityTags = personalityTags;
	}

	public UserSummaryModel habbitTags(List<String> habbitTags) {
		this.habbitTags = habbitTags;
		return this;
	}

	/**
	 * 用户生活习惯标签
	 *
	 * @return habbitTags
	 **/
	@ApiModelProperty(example = "null", value = "用户生活习惯标签")
	public List<String> getHabbitTags() {
		return habbitTags;
	}

	public void setHabbitTags(List<String> habbitTags) {
		this.habbitTags = habbitTags;
	}

	public UserSummaryModel hobbyTags(List<String> hobbyTags) {
		this.hobbyTags = hobbyTags;
		return this;
	}

	/**
	 * 用户兴趣爱好标签
	 *
	 * @return hobbyTags
	 **/
	@ApiModelProperty(example = "null", value = "用户兴趣爱好标签")
	public List<String> getHobbyTags() {
		return hobbyTags;
	}

	public void setHobbyTags(List<String> hobbyTags) {
		this.hobbyTags = hobbyTags;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// The exact getClass comparison means an instance of a subclass never equals this class,
		// which keeps equals symmetric.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		UserSummaryModel userSummaryModel = (UserSummaryModel) o;
		// Objects.equals counts two nulls as equal. Lists are compared element by element in
		// order, so ["a","b"] and ["b","a"] are not equal.
		return Objects.equals(this.userId, userSummaryModel.userId) &&
				Objects.equals(this.avatar, userSummaryModel.avatar) &&
				Objects.equals(this.nickname, userSummaryModel.nickname) &&
				Objects.equals(this.gender, userSummaryModel.gender) &&
				Objects.equals(this.job, userSummaryModel.job) &&
				Objects.equals(this.hometown, userSummaryModel.hometown) &&
				Objects.equals(this.birthday, userSummaryModel.birthday) &&
				Objects.equals(this.personalityTags, userSummaryModel.personalityTags) &&
				Objects.equals(this.habbitTags, userSummaryModel.habbitTags) &&
				Objects.equals(this.hobbyTags, userSummaryModel.hobbyTags);
	}

	@Override
	public int hashCode() {
		// The same ten fields as equals are hashed, so equal models give equal hashes. A null
		// field adds 0 to the hash.
		return Objects.hash(userId, avatar, nickname, gender, job, hometown, birthday, personalityTags, habbitTags, hobbyTags);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class UserSummaryModel {\n");

		// Each value goes through toIndentedString so that a value spanning several lines stays
		// indented under its field name.
		sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
		sb.append("    avatar: ").append(toIndentedString(avatar)).append("\n");
		sb.append("    nickname: ").append(toIndentedString(nickname)).append("\n");
		sb.append("    gender: ").append(toIndentedString(gender)).append("\n");
		sb.append("    job: ").append(toIndentedString(job)).append("\n");
		sb.append("    hometown: ").append(toIndentedString(hometown)).append("\n");
		sb.append("    birthday: ").append(toIndentedString(birthday)).append("\n");
		sb.append("    personalityTags: ").append(toIndentedString(personalityTags)).append("\n");
		sb.append("    habbitTags: ").append(toIndentedString(habbitTags)).append("\n");
		sb.append("    hobbyTags: ").append(toIndentedString(hobbyTags)).append("\n");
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
		// Every newline gains four spaces after it. For example, "a\nb" becomes "a\n    b", so
		// nested lines line up inside the braces.
		return o.toString().replace("\n", "\n    ");
	}

}
