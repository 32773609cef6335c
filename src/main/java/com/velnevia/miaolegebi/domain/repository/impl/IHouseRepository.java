/*
 * Declares the housing and rent operations that callers use: room and rent listings, favourites,
 * comments, sign-ups, regions, industries and saved search keys. Most methods return RxJava 1
 * Observables, so results and errors arrive through the subscriber. getCurrentCity,
 * setCurrentCity, getRegion, getIndustryList, checkLogin, getIndustry and saveKey instead return
 * directly, so they run on the caller's thread for as long as the implementation takes.
 */
package com.velnevia.miaolegebi.domain.repository.impl;

import com.velnevia.miaolegebi.ResultModel;
import com.velnevia.miaolegebi.RoomListResponseModel;
import com.velnevia.miaolegebi.RoomRequestModel;
import com.velnevia.miaolegebi.RoomSummaryModel;
import com.velnevia.miaolegebi.data.sqlite.entity.IndustryEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.RegionEntity;
import com.velnevia.miaolegebi.data.webapi.entity.BannerResult;
import com.velnevia.miaolegebi.data.webapi.entity.CommentBeanV;
import com.velnevia.miaolegebi.data.webapi.entity.CommentResult;
import com.velnevia.miaolegebi.domain.common.data.Result;
import com.velnevia.miaolegebi.domain.data.PoiData;
import com.velnevia.miaolegebi.domain.data.RentDetailData;
import com.velnevia.miaolegebi.domain.data.RentSummaryQueryResult;

import java.util.List;

import rx.Observable;

public interface IHouseRepository {

    Observable<List<RoomSummaryModel>> getMyCollectedRooms(Double latitude, Double longitude);

    Observable<Integer> clearHistorySearchKey();

    Observable<List<PoiData>> getSearchKeyTags(String keywords, int lastIndex, int pageSize);

    Observable<Result> leaveMessage(long userId, long rentId, int houseId, String remark);

    /**
     * Takes an array of house ids together with one rent id and an inviter id, so a single call
     * can cover several houses.
     */
    Observable<Result> attendRent(long rentId, String name, String mobile, String remark, long[] houseIds, long inviter);

    Observable<Result> changeHouseCollectedStatus(long houseId, boolean status);

    /**
     * Favouriting and cancelling are separate calls rather than a toggle, unlike
     * changeHouseCollectedStatus, which takes the target state as a boolean.
     */
    Observable<Result> favoriteRent(long rentId);

    Observable<Result> cancelFavoriteRent(long rentId);

    Observable<Result> favoritePraise(long praiseType, int firstTagId);

    Observable<Result> cancelFavoritePraise(long praiseType, int firstTagId);

    Observable<List<RegionEntity>> getRegions(int keyRegion, String regionName);

    Observable<List<RegionEntity>> getChildRegions(long id);

    RegionEntity getCurrentCity();

    void setCurrentCity(long regionId);

    RegionEntity getRegion(long regionId);

    Observable<RoomListResponseModel> getRoomList(RoomRequestModel requestModel);

    Observable<BannerResult> getHouseBanner();

    Observable<RentDetailData> getRentDetails(long rentId);

    List<IndustryEntity> getIndustryList();

    Observable<CommentResult> commentList(long rentId, long parentId, long pageSize);

    Observable<CommentBeanV> addComent(long rentId, String content, int type, long commentId, long rootCommentId);

    Observable<Result> attendComment(long commentId, String remark);

    boolean checkLogin();

    IndustryEntity getIndustry(long industryId);

    /**
     * The three per-user lists share one result type and page by pageIndex alone, while
     * queryRentSummaries pages by lastIndex plus pageSize.
     */
    Observable<RentSummaryQueryResult> getUserFavorites(long userId, long pageIndex);

    Observable<RentSummaryQueryResult> getUserApplies(long userId, long pageIndex);

    Observable<RentSummaryQueryResult> getUserReleases(long userId, long pageIndex);

    Observable<RentSummaryQueryResult> queryRentSummaries(String keywords, long lastIndex, long pageSize);

    long saveKey(String key);

    Observable<ResultModel> likeOrDislike(Long rentId);
}
