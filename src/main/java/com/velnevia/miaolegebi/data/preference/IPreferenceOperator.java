/*
 * Declares typed accessors for stored settings and the signed-in user's profile. Favor builds the
 * implementation at runtime (see PreferenceOperatorModule), so no class implements this by hand.
 * Each getter and setter is tied together only by the string in @Favor, so a setter writes the
 * entry that any getter with the same key later reads. Where @Default is present, it is what the
 * getter returns before its key has ever been written.
 */
package com.velnevia.miaolegebi.data.preference;

import com.cocosw.favor.AllFavor;
import com.cocosw.favor.Default;
import com.cocosw.favor.Favor;

import java.util.ArrayList;

/**
 * 使用Fovar 第三方库作为存储符号属性的类
 */
@AllFavor
public interface IPreferenceOperator {

    @Favor("ignoreVersionCode")
    int getIgnoreVersionCode();

    @Favor("ignoreVersionCode")
    void setIgnoreVersionCode(int ignoreVersionCode);

    @Favor("newVersionApkPath")
    String getNewVersionApkPath();

    @Favor("newVersionApkPath")
    void setNewVersionApkPath(String newVersionApkPath);


    /**
     * Shares the key FillProfile with setFillProfile, so the two methods read and write the same
     * entry even though their names differ.
     */
    @Favor("FillProfile")
    boolean getUserFillProfile();

    @Favor("FillProfile")
    void setFillProfile(boolean fillProfile);

    @Favor("UserJob")
    String getUserJob();

    @Favor("UserJob")
    void setUserJob(String userJob);

    @Favor("HobbyTags")
    ArrayList<String> getHobbyTags();

    @Favor("HobbyTags")
    void setHobbyTags(ArrayList<String> hobbyTags);

    @Favor("HabbitTags")
    ArrayList<String> getHabbitTags();

    @Favor("HabbitTags")
    void setHabbitTags(ArrayList<String> habbitTags);

    @Favor("PersonalityTags")
    ArrayList<String> getPersonalityTags();

    @Favor("PersonalityTags")
    void setPersonalityTags(ArrayList<String> personalityTags);

    /**
     * Boxed Integer with a default of 0, so a gender that was never stored reads as 0 rather than
     * null.
     */
    @Default("0")
    @Favor("UserGender")
    Integer getUserGender();

    @Favor("UserGender")
    void setUserGender(Integer userGender);

    @Favor("UserBirthday")
    Long getUserBirthday();

    @Favor("UserBirthday")
    void setUserBirthday(Long userBirthday);

    @Favor("UserCityCode")
    long getUserCityCode();

    @Favor("UserCityCode")
    void setUserCityCode(long userCityCode);

    @Default("510100")
    @Favor("cityCode")
    long getCityCode();

    @Favor("cityCode")
    void setCityCode(long cityCode);

    /**
     * Defaults to -1 when no id has been stored. SqliteOperator.queryUserById only queries ids
     * above -1 and emits null for any other value.
     */
    @Favor("UserId")
    @Default("-1")
    long getUserId();

    @Favor("UserId")
    void setUserId(long userId);

    @Favor("UserNickName")
    String getUserNickName();

    @Favor("UserNickName")
    void setUserNickName(String userNickName);

    @Favor("UserToken")
    String getUserToken();

    @Favor("UserToken")
    void setUserToken(String userToken);

    @Favor("UserAvatar")
    String getUserAvatar();

    @Favor("UserAvatar")
    void setUserAvatar(String userAvatar);

    @Favor("UserName")
    String getUserName();

    @Favor("UserName")
    void setUserName(String userName);

    @Favor("ThirdType")
    int getThirdType();

    @Favor("ThirdType")
    void setThirdType(int thirdType);

    @Favor("ThirdId")
    String getThirdId();

    @Favor("ThirdId")
    void setThirdId(String thirdId);

    @Favor("latitude")
    String getLatitude();

    @Favor("latitude")
    void setLatitude(String latitude);

    @Favor("longitude")
    String getLongitude();

    @Favor("longitude")
    void setLongitude(String longitude);

    @Favor("rc_token")
    @Default("")
    String getUserRCToken();

    @Favor("rc_token")
    void setUserRCToken(String userRCToken);

    @Default("")
    @Favor("UserPhone")
    String getUserPhone();

    @Favor("UserPhone")
    void setUserPhone(String userPhone);
}
