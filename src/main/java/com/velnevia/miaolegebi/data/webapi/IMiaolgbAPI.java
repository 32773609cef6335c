/*
 * Declares the app's backend calls for rooms, rent requests, comments, login, user profiles,
 * orders, favorites, places and file uploads, each returning an RxJava Observable of a result
 * type. MiaolgbAPI implements it mostly by forwarding to MiaolgbService, so callers pass raw
 * values and sentinel numbers and the implementation decides what reaches the request. Calls made
 * for a signed-in user take a userId and token pair; some pass userId as a String, others as a
 * long.
 */
package com.velnevia.miaolegebi.data.webapi;

import com.velnevia.miaolegebi.data.webapi.entity.AuthUserData;
import com.velnevia.miaolegebi.data.webapi.entity.BannerResult;
import com.velnevia.miaolegebi.data.webapi.entity.CommentResult;
import com.velnevia.miaolegebi.data.webapi.entity.FileUploadResult;
import com.velnevia.miaolegebi.data.webapi.entity.HouseItemResult;
import com.velnevia.miaolegebi.data.webapi.entity.MyOrderResult;
import com.velnevia.miaolegebi.data.webapi.entity.MyWantedResult;
import com.velnevia.miaolegebi.data.webapi.entity.NetResult;
import com.velnevia.miaolegebi.data.webapi.entity.PoiResult;
import com.velnevia.miaolegebi.data.webapi.entity.QiuzuResult;
import com.velnevia.miaolegebi.data.webapi.entity.RentDetailsResult;
import com.velnevia.miaolegebi.data.webapi.entity.RentSummaryResult;
import com.velnevia.miaolegebi.data.webapi.entity.UserInfoResult;
import com.velnevia.miaolegebi.data.webapi.entity.UserSummaryResult;

import rx.Observable;

public interface IMiaolgbAPI {

    /**
     * MiaolgbAPI ignores both arguments and emits one constant result with code 200 and three
     * banners.
     */
    Observable<BannerResult> getBnners(long cityCode, int type);

    /**
     * Sentinels mean no filter: in MiaolgbAPI a negative userId or minPrice, a maxPrice or
     * roomNumber of zero or less, a gender or order other than 1 or 2, an empty string, an empty
     * houseConfigu, or '不限' for houseFitment, age or pay is sent as null. city, page and pageSize
     * always go through.
     */
    Observable<HouseItemResult> getHouseList(
            long city,
            long userId,
            long page,
            long pageSize,
            long minPrice,
            long maxPrice,
            int order,
            int gender,
            int roomNumber,
            String key,
            String age,
            String district,
            String business,
            String metro,
            String houseFitment,
            String[] houseConfigu,
            String pay
    );

    /**
     * A negative id or userId becomes an empty string, not null, so the parameter is still sent
     * but blank; token is passed as given.
     */
    Observable<RentDetailsResult> getRentDetails(long id, long userId, String token);

    Observable<CommentResult> addComent(long userId,
                                        String token,
                                        long id,
                                        String content,
                                        int type,
                                        long commentId,
                                        long rootCommentId);

    Observable<NetResult> favoritePraise(long userId, String token, long commentId, int type);

    Observable<NetResult> cancelFavoritePraise(long userId, String token, long id, int type);

    Observable<CommentResult> commentList(long id, long commentId, long cursor, long pageSize);

    Observable<UserInfoResult> getUserInfo(long userId);

    /**
     * MiaolgbAPI reads seven getters off authUserData, so a null argument throws before any
     * request is built.
     */
    Observable<UserSummaryResult> thirdLogin(AuthUserData authUserData);

    /**
     * userId here is a String, unlike the long used by most calls, so callers convert it
     * themselves.
     */
    Observable<NetResult> getSMSCode(int type, String userId, String token, String phone);

    Observable<UserSummaryResult> bindPhone(String userId, String token, String phone, String sms);

    /**
     * birthday is epoch milliseconds; MiaolgbAPI sends it as yyyy-MM-dd in the default time zone
     * when positive and as null otherwise, so 0 means not set.
     */
    Observable<NetResult> configUserInfo(long userId, String token, String name,
                                         int gender,
                                         long birthday,
                                         long profession,
                                         long city,
                                         String school,
                                         String[] personalities,
                                         String[] habits,
                                         String[] hobbies);

    Observable<UserSummaryResult> phoneLogin(String mPhoneNumber, String smsCode);

    Observable<MyHouseResult> getMyHouseListObservable(long userId, String token, long page, long pageSize);

    Observable<MyWantedResult> getMyWantedListObservable(long userId, String token, long page, long pageSize);

    Observable<NetResult> refreshRentTime(long userId, String token, long rentId);

    Observable<NetResult> oostockRent(long userId, String token, long rentId, long type);

    Observable<NetResult> refreshHouseTime(long userId, String token, long roomId);

    Observable<NetResult> oostockHouse(long userId, String token, long roomId, long type);

    Observable<QiuzuResult> getQiuzuDetail(long userId, long rentId);

    /**
     * page and pageSize are ints here while the other paged calls take longs.
     */
    Observable<MyOrderResult> getMyOrders(long userId, String token, int page, int pageSize);

    /**
     * 获取主页去租房列表
     */
    Observable<RentSummaryResult> getRentSummaries(String cityCode,
                                                   String keyword,
                                                   String userId,
                                                   String token,
                                                   long pageNo,
                                                   long pageSize);

    /**
     * 用户收藏的租房列表
     */
    Observable<RentSummaryResult> getUserFavorites(long userId, String token, long pageNo, long pageSize);

    /**
     * 用户申请的租房列表
     */
    Observable<RentSummaryResult> getUserApplies(long userId, String token, long pageNo, long pageSize);

    /**
     * 用户发布的租房列表
     */
    Observable<RentSummaryResult> getUserReleases(long userId, String token, long pageNo, long pageSize);

    Observable<PoiResult> getPois(String key, String city, String location);

    /**
     * faceTime is epoch milliseconds, sent as 'yyyy-MM-dd HH:mm:ss' in the default time zone;
     * roomIds go through as an array.
     */
    Observable<NetResult> attendRent(long userId, String token, long rentId, String contactName, String contactPhone, String comment, long[] roomIds, long faceTime);

    Observable<NetResult> attendComment(long userId, String token, long rentId, String comment);

    Observable<NetResult> favoriteRent(long userId, String token, long rentId);

    Observable<NetResult> cancelFavoriteRent(long userId, String token, long rentId);

    /**
     * path names a local file; MiaolgbAPI sends it as a multipart part with a MIME type guessed
     * from the path, beside userId and token parts.
     */
    Observable<FileUploadResult> uploadFile(String path, long userId, String token);

    /**
     * Unlike configUserInfo, birth is already a string and is passed as given, with no date
     * formatting or null substitution.
     */
    Observable<UserInfoResult> updateUserInfo(long userId,
                                              String token,
                                              int gender,
                                              String photo,
                                              String birth,
                                              long industry,
                                              long city,
                                              String motto,
                                              String nickName,
                                              String school,
                                              String schoolProvince,
                                              String[] personalities,
                                              String[] habits,
                                              String[] hobbies);
}
