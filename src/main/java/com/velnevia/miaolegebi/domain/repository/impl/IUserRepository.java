/*
 * Declares the account operations that callers use for the signed-in user: login by phone and SMS
 * code, Weixin code, auth data, token refresh or auto-login, plus profile edits, phone binding and
 * lists of the user's houses, wanted posts and orders. Most calls return RxJava 1 Observables, and
 * several of them emit a LoginUserModel. getUserId, checkLogin, getUserNamePhone, both getIndustry
 * overloads, getRegion, logOut and updateUserInfoInSP instead return directly on the caller's
 * thread.
 */
package com.velnevia.miaolegebi.domain.repository.impl;

import com.velnevia.miaolegebi.LoginUserModel;
import com.velnevia.miaolegebi.ResultModel;
import com.velnevia.miaolegebi.RoomDetailModel;
import com.velnevia.miaolegebi.RoomSummaryModel;
import com.velnevia.miaolegebi.RoomWantedModel;
import com.velnevia.miaolegebi.UserPublicProfileModel;
import com.velnevia.miaolegebi.data.sqlite.entity.IndustryEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.RegionEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.UserTagEntity;
import com.velnevia.miaolegebi.data.webapi.entity.AuthUserData;
import com.velnevia.miaolegebi.data.webapi.entity.DemandBean;
import com.velnevia.miaolegebi.data.webapi.entity.HouseBean;
import com.velnevia.miaolegebi.data.webapi.entity.MyOrderResult;
import com.velnevia.miaolegebi.data.webapi.entity.NetResult;
import com.velnevia.miaolegebi.domain.data.UserData;

import java.util.List;

import rx.Observable;

public interface IUserRepository {

    long getUserId();

    Observable<LoginUserModel> refreshToken();

    /**
     * Multi-valued profile fields travel as String arrays, one each for tag ids, interests and
     * skills, alongside the scalar fields. The result is a raw NetResult rather than a refreshed
     * LoginUserModel.
     */
    Observable<NetResult> updateUserInfo(int gender, String nickname, String realName, long cityId, long industryId,
                                         String email, String companyName, String position,
                                         String mobile, String[] tagIdList, String[] interestList, String[] skillList);

    boolean checkLogin();

    Observable<LoginUserModel> authLogin(AuthUserData authUserData);

    /**
     * The tags come in the order personality, habits, hobbies; UserApi sends personality, hobby,
     * habit.
     */
    Observable<LoginUserModel> modifyUserInfo(String token,
                                              long userId,
                                              String nickname,
                                              int gender,
                                              String avatar,
                                              Long birthday,
                                              String job,
                                              String city,
                                              String signature,
                                              List<String> personalities,
                                              List<String> habits,
                                              List<String> hobbies);

    /**
     * Returns its data as a bare String array rather than a model, so callers depend on the
     * element order the implementation uses.
     */
    String[] getUserNamePhone();

    Observable<List<IndustryEntity>> getIndustries(int level, String industryParentId);

    /**
     * There are two overloads for one industry lookup, one taking a String id and one a long id;
     * getIndustries instead takes a level and a String parent id.
     */
    IndustryEntity getIndustry(String industryId);

    IndustryEntity getIndustry(long industryId);

    RegionEntity getRegion(long regionId);

    Observable<LoginUserModel> bindPhone(long userId, String token, String phone, String verifyCode);

    Observable<HouseBean> getHouseBean(long[] houseIds);

    Observable<MyOrderResult> getMyOrders(int orderType, int type);

    Observable<List<RoomSummaryModel>> getMyHouseList();

    Observable<List<RoomWantedModel>> getMyWantedList();

    Observable<ResultModel> updateUserAvatar(String objectKey);

    Observable<DemandBean> getQiuzuDetail(long rentId);

    Observable<ResultModel> getSMSCode(String mobile, int type, String captchaCode);

    Observable<LoginUserModel> loginByWeixin(String weixinCode);

    Observable<UserPublicProfileModel> getUserInfo(long userId);

    Observable<NetResult> refreshHouseTime(long houseId);

    Observable<NetResult> refreshRentTime(long rentId);

    Observable<List<UserTagEntity>> getUserTagObservable();

    /**
     * Returns a boolean rather than an Observable, so any sign-out work runs on the caller's
     * thread.
     */
    boolean logOut();

    Observable<NetResult> oostockHouse(long houseId, long miaoUserId);

    Observable<NetResult> oostockRent(long rentId, long miaoUserId);

    Observable<LoginUserModel> phoneLogin(String phone, String smsCode);

    Observable<List<RoomDetailModel>> importUokoAvailableRoom();

    Observable<LoginUserModel> autoLogin();

    Observable<UserData> getCurrentUser();

    /**
     * Synchronous and void, unlike the login calls that emit LoginUserModel through Observables.
     */
    void updateUserInfoInSP(LoginUserModel loginUserModel);
}
