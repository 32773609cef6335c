/*
 * Serves the current user's account operations: logins by WeChat, phone code, third-party id and
 * stored credentials, profile edits, avatar upload, listings and local SQLite lookups. Login calls
 * only return a LoginUserModel; the caller stores it with updateUserInfoInSP, and later calls read
 * the id and token saved there, so the order is login, store, then use. logOut resets those keys
 * to the values checkLogin treats as logged out and posts USER_LOG_OUT. SQLite lookups other than
 * getCurrentUser and the tag list skip schedule and run on the subscribing or calling thread.
 */
package com.velnevia.miaolegebi.domain.repository;

import com.velnevia.miaolegebi.LoginUserModel;
import com.velnevia.miaolegebi.ResultModel;
import com.velnevia.miaolegebi.RoomDetailModel;
import com.velnevia.miaolegebi.RoomSummaryModel;
import com.velnevia.miaolegebi.RoomWantedModel;
import com.velnevia.miaolegebi.UserPublicProfileModel;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.sqlite.ISqliteOperator;
import com.velnevia.miaolegebi.data.sqlite.entity.IndustryEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.RegionEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.UserEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.UserTagEntity;
import com.velnevia.miaolegebi.data.swaggerapi.SwaggerAPI;
import com.velnevia.miaolegebi.data.webapi.IMiaolgbAPI;
import com.velnevia.miaolegebi.data.webapi.IWeixinAPI;
import com.velnevia.miaolegebi.data.webapi.entity.AuthUserData;
import com.velnevia.miaolegebi.data.webapi.entity.DemandBean;
import com.velnevia.miaolegebi.data.webapi.entity.HouseBean;
import com.velnevia.miaolegebi.data.webapi.entity.MyOrderResult;
import com.velnevia.miaolegebi.data.webapi.entity.NetResult;
import com.velnevia.miaolegebi.data.webapi.entity.QiuzuResult;
import com.velnevia.miaolegebi.data.webapi.entity.RentDetails;
import com.velnevia.miaolegebi.data.webapi.entity.RentDetailsResult;
import com.velnevia.miaolegebi.data.webapi.entity.UserInfoResult;
import com.velnevia.miaolegebi.data.webapi.entity.WeixinAccessToken;
import com.velnevia.miaolegebi.data.webapi.entity.WeixinUserInfo;
import com.velnevia.miaolegebi.domain.common.eventbus.Event;
import com.velnevia.miaolegebi.domain.common.eventbus.EventTag;
import com.velnevia.miaolegebi.domain.common.eventbus.EventBus;
import com.velnevia.miaolegebi.domain.data.UserData;
import com.velnevia.miaolegebi.domain.data.mapper.DataMapper;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.wxapi.Constants;

import io.swagger.client.CollectionFormats;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Repository for the current user: logins, token, profile and the local lookups. Network calls go
 * through the Swagger client (the older ones through the v1 API), subscribe on io and deliver on the
 * main thread. The user id and token are read from preferences on each call.
 */
public class UserRepository implements IUserRepository {

    DataMapper dataMapper;

    IWeixinAPI weixinAPI;

    IMiaolgbAPI miaoApi;

    ISqliteOperator sqliteOperator;

    IPreferenceOperator preferenceOperator;

    SwaggerAPI swaggerAPI;

    @Inject
    public UserRepository(DataMapper dataMapper, IWeixinAPI weixinAPI, IMiaolgbAPI miaoApi, ISqliteOperator sqliteOperator, IPreferenceOperator preferenceOperator, SwaggerAPI swaggerAPI) {
        this.dataMapper = dataMapper;
        this.weixinAPI = weixinAPI;
        this.miaoApi = miaoApi;
        this.sqliteOperator = sqliteOperator;
        this.preferenceOperator = preferenceOperator;
        this.swaggerAPI = swaggerAPI;
    }

    /**
     * Methods wrap their whole chain here, so operators added inside, such as the map in
     * getHouseBean, also run on io; only the subscriber's callbacks move to the main thread.
     */
    private <T> Observable<T> schedule(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Joins a list into one comma-separated parameter, e.g. ["a","b"] becomes a,b; a null or empty
     * list gives null instead of an empty parameter.
     */
    private static CollectionFormats.CSVParams csv(List<String> values) {
        return values == null || values.isEmpty() ? null : new CollectionFormats.CSVParams(values);
    }

    @Override
    public long getUserId() {
        return preferenceOperator.getUserId();
    }

    @Override
    public Observable<LoginUserModel> refreshToken() {
        // 未登录时没有可刷新的token
        if (!checkLogin()) {
            // empty() completes without emitting, so subscribers get onCompleted with no onNext
            // and must not wait for a token.
            return Observable.empty();
        }
        // The refreshed model is not saved here; the caller has to pass it to updateUserInfoInSP.
        return schedule(swaggerAPI.userTokenRefreshPost(preferenceOperator.getUserToken()));
    }

    @Override
    public Observable<NetResult> updateUserInfo(int gender, String nickname, String realName, long cityId, long industryId,
                                                String email, String companyName, String position,
                                                String mobile, String[] tagIdList, String[] interestList, String[] skillList) {
        // The v1 call takes its arguments by position: id, token, gender, stored avatar, then
        // industry before city.
        return schedule(miaoApi.updateUserInfo(preferenceOperator.getUserId(), preferenceOperator.getUserToken(), gender,
                preferenceOperator.getUserAvatar(), null, industryId, cityId, position, nickname, companyName, null,
                tagIdList, interestList, skillList).map(new Func1<UserInfoResult, NetResult>() {
            @Override
            public NetResult call(UserInfoResult userInfoResult) {
                // The result passes through unchanged; the map only widens its type to NetResult.
                return userInfoResult;
            }
        }));
    }

    @Override
    public boolean checkLogin() {
        // An id of 0 or less, or a null or empty token, counts as logged out; after logOut the id
        // is -1 and the token "", so this returns false.
        return preferenceOperator.getUserId() > 0 && preferenceOperator.getUserToken() != null
                && !preferenceOperator.getUserToken().isEmpty();
    }

    @Override
    public Observable<LoginUserModel> authLogin(AuthUserData authUserData) {
        // The fields of authUserData are sent as they are, and the returned model is not stored.
        return schedule(swaggerAPI.userThirdloginPost(authUserData.getThirdId(), authUserData.getUsername(),
                authUserData.getSex(), authUserData.getPhoto(), authUserData.getType()));
    }

    /**
     * UserApi takes the tags in the order personality, hobby, habit.
     */
    @Override
    public Observable<LoginUserModel> modifyUserInfo(String token, long userId, String nickname, int gender, String avatar,
                                                     Long birthday, String job, String city, String signature,
                                                     List<String> personalities, List<String> habits, List<String> hobbies) {
        // The literal string "null" for job or city becomes a real null, so it is not saved as
        // text; hobbies and habits are swapped here because the parameters list habits first.
        return schedule(swaggerAPI.userProfileEditPost(token, userId, gender, avatar, nickname, birthday,
                "null".equals(job) ? null : job, "null".equals(city) ? null : city, signature,
                csv(personalities), csv(hobbies), csv(habits)));
    }

    @Override
    public String[] getUserNamePhone() {
        // Index 0 holds the nickname and index 1 the phone, straight from preferences; both are ""
        // after logOut.
        return new String[]{preferenceOperator.getUserNickName(), preferenceOperator.getUserPhone()};
    }

    @Override
    public Observable<List<IndustryEntity>> getIndustries(int level, String industryParentId) {
        // No scheduler is applied here, unlike the network calls.
        return sqliteOperator.getIndustries(level, industryParentId);
    }

    /**
     * Returns directly, so the lookup happens on the calling thread; the same holds for the other
     * getIndustry and getRegion.
     */
    @Override
    public IndustryEntity getIndustry(String industryId) {
        return sqliteOperator.getIndustry(industryId);
    }

    @Override
    public IndustryEntity getIndustry(long industryId) {
        return sqliteOperator.getIndustry(industryId);
    }

    @Override
    public RegionEntity getRegion(long regionId) {
        return sqliteOperator.getRegion(regionId);
    }

    @Override
    public Observable<LoginUserModel> bindPhone(long userId, String token, String phone, String verifyCode) {
        // Uses the id and token passed in, not the stored ones, so it can run before
        // updateUserInfoInSP has saved a login.
        return schedule(swaggerAPI.userPhoneBindingPost(token, userId, phone, verifyCode));
    }

    @Override
    public Observable<HouseBean> getHouseBean(long[] houseIds) {
        // One v1 request per id, each carrying the stored user id and token; an empty array makes
        // no requests.
        List<Observable<RentDetailsResult>> requests = new ArrayList<>();
        for (long id : houseIds) {
            requests.add(miaoApi.getRentDetails(id, preferenceOperator.getUserId(), preferenceOperator.getUserToken()));
        }
        // merge runs the requests together and toList waits for all of them, so results follow
        // completion order, not array order: for ids {5, 9}, if 9 answers first its result comes
        // first. One failing request fails the whole list.
        return schedule(Observable.merge(requests).toList().map(new Func1<List<RentDetailsResult>, HouseBean>() {
            @Override
            public HouseBean call(List<RentDetailsResult> results) {
                List<RentDetails> details = new ArrayList<>();
                for (RentDetailsResult result : results) {
                    // Null results and codes other than 200 are dropped, so the HouseBean may
                    // cover fewer houses than were asked for.
                    if (result != null && result.getCode() == 200) {
                        details.add(result.getData());
                    }
                }
                return dataMapper.sTransform(details.toArray(new RentDetails[details.size()]));
            }
        }));
    }

    @Override
    public Observable<MyOrderResult> getMyOrders(int orderType, int type) {
        return schedule(miaoApi.getMyOrders(preferenceOperator.getUserId(), preferenceOperator.getUserToken(), orderType, type));
    }

    @Override
    public Observable<List<RoomSummaryModel>> getMyHouseList() {
        // The Swagger calls take the token first and then the user id, the reverse of the v1
        // calls.
        return schedule(swaggerAPI.meRoomPublishedGet(preferenceOperator.getUserToken(), preferenceOperator.getUserId()));
    }

    @Override
    public Observable<List<RoomWantedModel>> getMyWantedList() {
        return schedule(swaggerAPI.meRoomwantedPublishedGet(preferenceOperator.getUserToken(), preferenceOperator.getUserId()));
    }

    /**
     * Uploads the image at the given path; the answer's data is the image's URL.
     */
    @Override
    public Observable<ResultModel> updateUserAvatar(String path) {
        File file = new File(path);
        Map<String, RequestBody> params = new HashMap<>();
        params.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        return schedule(swaggerAPI.fileUploadPost(preferenceOperator.getUserToken(), params));
    }

    @Override
    public Observable<DemandBean> getQiuzuDetail(long rentId) {
        return schedule(miaoApi.getQiuzuDetail(preferenceOperator.getUserId(), rentId).map(new Func1<QiuzuResult, DemandBean>() {
            @Override
            public DemandBean call(QiuzuResult qiuzuResult) {
                // A null result or a code other than 200 maps to null, which RxJava 1 emits as an
                // item, so subscribers must check for it.
                return qiuzuResult != null && qiuzuResult.getCode() == 200 ? dataMapper.sTransform(qiuzuResult.getData()) : null;
            }
        }));
    }

    @Override
    public Observable<ResultModel> getSMSCode(String mobile, int type, String secret) {
        return schedule(swaggerAPI.userSendVerifyCodePost(mobile, type, secret));
    }

    /**
     * WeChat code → access token → WeChat profile → third-party login (type 1).
     */
    @Override
    public Observable<LoginUserModel> loginByWeixin(String weixinCode) {
        return schedule(weixinAPI.getAccessToken(weixinCode, Constants.APP_ID, Constants.APP_SECRET)
                .flatMap(new Func1<WeixinAccessToken, Observable<WeixinUserInfo>>() {
                    @Override
                    public Observable<WeixinUserInfo> call(WeixinAccessToken token) {
                        // A failed token request ends the chain before this runs, so no profile
                        // request is made.
                        return weixinAPI.getUserInfo(token.getAccessToken(), token.getOpenId());
                    }
                })
                .flatMap(new Func1<WeixinUserInfo, Observable<LoginUserModel>>() {
                    @Override
                    public Observable<LoginUserModel> call(WeixinUserInfo info) {
                        // The union id is preferred; the open id is used only when the union id is
                        // null.
                        String thirdId = info.getUnionId() != null ? info.getUnionId() : info.getOpenId();
                        // Type 1 and the id are saved before the login request, so autoLogin can
                        // repeat it; they stay saved even if that login fails.
                        preferenceOperator.setThirdType(1);
                        preferenceOperator.setThirdId(thirdId);
                        return swaggerAPI.userThirdloginPost(thirdId, info.getNickname(), info.getSex(), info.getHeadImgUrl(), 1);
                    }
                }));
    }

    @Override
    public Observable<UserPublicProfileModel> getUserInfo(long userId) {
        // A userId of 0 or less stands for the current user and is replaced by the stored id.
        return schedule(swaggerAPI.userProfileGet(preferenceOperator.getUserToken(), userId > 0 ? userId : preferenceOperator.getUserId()));
    }

    @Override
    public Observable<NetResult> refreshHouseTime(long houseId) {
        return schedule(miaoApi.refreshHouseTime(preferenceOperator.getUserId(), preferenceOperator.getUserToken(), houseId));
    }

    @Override
    public Observable<NetResult> refreshRentTime(long rentId) {
        return schedule(miaoApi.refreshRentTime(preferenceOperator.getUserId(), preferenceOperator.getUserToken(), rentId));
    }

    @Override
    public Observable<List<UserTagEntity>> getUserTagObservable() {
        // Unlike getIndustries, this SQLite observable goes through schedule.
        return schedule(sqliteOperator.getUserTaListObservable());
    }

    /**
     * Clears the stored login; the city and the app settings stay.
     */
    @Override
    public boolean logOut() {
        // Each key gets the empty value checkLogin tests for, so id -1 and token "" make it return
        // false straight away.
        preferenceOperator.setUserToken("");
        preferenceOperator.setUserId(-1L);
        preferenceOperator.setUserPhone("");
        preferenceOperator.setUserRCToken("");
        preferenceOperator.setUserAvatar("");
        preferenceOperator.setUserNickName("");
        preferenceOperator.setUserName("");
        preferenceOperator.setUserGender(-1);
        preferenceOperator.setUserJob("");
        preferenceOperator.setUserBirthday(null);
        preferenceOperator.setFillProfile(false);
        preferenceOperator.setThirdId("");
        preferenceOperator.setThirdType(0);
        // Posted after the keys are cleared, so subscribers reading preferences see the logged-out
        // state; the bus moves delivery to the main thread when logOut runs elsewhere.
        EventBus.getBus().post(new Event(EventTag.USER_LOG_OUT, null));
        return true;
    }

    @Override
    public Observable<NetResult> oostockHouse(long houseId, long type) {
        return schedule(miaoApi.oostockHouse(preferenceOperator.getUserId(), preferenceOperator.getUserToken(), houseId, type));
    }

    @Override
    public Observable<NetResult> oostockRent(long rentId, long type) {
        return schedule(miaoApi.oostockRent(preferenceOperator.getUserId(), preferenceOperator.getUserToken(), rentId, type));
    }

    @Override
    public Observable<LoginUserModel> phoneLogin(String phone, String smsCode) {
        // Like the other logins, the model is returned unsaved.
        return schedule(swaggerAPI.userPhoneloginPost(phone, smsCode));
    }

    /**
     * The rooms that the user's phone may import for publishing.
     */
    @Override
    public Observable<List<RoomDetailModel>> importUokoAvailableRoom() {
        // The user id goes out as a string here, together with the stored phone.
        return schedule(swaggerAPI.roomAvailableGet(preferenceOperator.getUserToken(),
                String.valueOf(preferenceOperator.getUserId()), preferenceOperator.getUserPhone()));
    }

    /**
     * Logs in again with the stored third-party id and type.
     */
    @Override
    public Observable<LoginUserModel> autoLogin() {
        // Replays the third-party login from what loginByWeixin and updateUserInfoInSP stored;
        // after logOut the id is "" and the type 0.
        return schedule(swaggerAPI.userThirdloginPost(preferenceOperator.getThirdId(), preferenceOperator.getUserNickName(),
                preferenceOperator.getUserGender(), preferenceOperator.getUserAvatar(), preferenceOperator.getThirdType()));
    }

    @Override
    public Observable<UserData> getCurrentUser() {
        return schedule(sqliteOperator.queryUser(preferenceOperator.getUserId()).map(new Func1<UserEntity, UserData>() {
            @Override
            public UserData call(UserEntity userEntity) {
                // A missing row maps to a null item rather than an error.
                return userEntity == null ? null : dataMapper.transform(userEntity);
            }
        }));
    }

    @Override
    public void updateUserInfoInSP(LoginUserModel loginUserModel) {
        // A null model is ignored, leaving the previous login in place.
        if (loginUserModel == null) return;
        preferenceOperator.setUserToken(loginUserModel.getToken());
        // A missing user id is stored as -1, the value logOut writes, so checkLogin then reports
        // logged out.
        preferenceOperator.setUserId(loginUserModel.getUserId() == null ? -1L : loginUserModel.getUserId());
        preferenceOperator.setUserPhone(loginUserModel.getPhone());
        preferenceOperator.setUserRCToken(loginUserModel.getRcToken());
        preferenceOperator.setUserAvatar(loginUserModel.getAvatar());
        preferenceOperator.setUserNickName(loginUserModel.getNickname());
        // The nickname fills both the nickname and the name keys.
        preferenceOperator.setUserName(loginUserModel.getNickname());
        preferenceOperator.setUserGender(loginUserModel.getGender());
        preferenceOperator.setUserJob(loginUserModel.getJob());
        preferenceOperator.setUserBirthday(loginUserModel.getBirthday());
        // A null navtoFillProfile counts as false.
        preferenceOperator.setFillProfile(loginUserModel.getNavtoFillProfile() != null && loginUserModel.getNavtoFillProfile());
    }
}
