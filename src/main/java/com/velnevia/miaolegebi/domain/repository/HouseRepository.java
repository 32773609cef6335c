/*
 * Gives the app's screens one entry point for listings, comments, favorites, search, regions and
 * login state, built on two web APIs, a SQLite store and the preference store. Most methods read
 * the current user id, token or city code from preferences when they are called and pass them to a
 * remote call. They then move the work to the io scheduler and deliver results on the Android main
 * thread. Where the server reply is mapped, code 200 counts as success. Code 600 also posts
 * USER_TOKEN_OUTTIME on the shared EventBus so that other parts of the app can react. Region,
 * industry and search-history data come from SQLite.
 */
package com.velnevia.miaolegebi.domain.repository;

import android.text.TextUtils;

import com.velnevia.miaolegebi.ResultModel;
import com.velnevia.miaolegebi.RoomListResponseModel;
import com.velnevia.miaolegebi.RoomRequestModel;
import com.velnevia.miaolegebi.RoomSummaryModel;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.sqlite.ISqliteOperator;
import com.velnevia.miaolegebi.data.sqlite.entity.IndustryEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.RegionEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.SearchKeyEntity;
import com.velnevia.miaolegebi.data.swaggerapi.SwaggerAPI;
import com.velnevia.miaolegebi.data.webapi.IMiaolgbAPI;
import com.velnevia.miaolegebi.data.webapi.entity.BannerResult;
import com.velnevia.miaolegebi.data.webapi.entity.CommentBeanV;
import com.velnevia.miaolegebi.data.webapi.entity.CommentResult;
import com.velnevia.miaolegebi.data.webapi.entity.NetResult;
import com.velnevia.miaolegebi.data.webapi.entity.PoiResult;
import com.velnevia.miaolegebi.data.webapi.entity.RentDetailsResult;
import com.velnevia.miaolegebi.data.webapi.entity.RentSummaryResult;
import com.velnevia.miaolegebi.domain.common.data.Result;
import com.velnevia.miaolegebi.domain.common.eventbus.Event;
import com.velnevia.miaolegebi.domain.common.eventbus.EventTag;
import com.velnevia.miaolegebi.domain.common.eventbus.EventBus;
import com.velnevia.miaolegebi.domain.data.PoiData;
import com.velnevia.miaolegebi.domain.data.RentDetailData;
import com.velnevia.miaolegebi.domain.data.RentSummaryQueryResult;
import com.velnevia.miaolegebi.domain.data.mapper.DataMapper;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HouseRepository implements IHouseRepository {


    /**
     * Client for banners, rent listings and details, comments, POI lookup, applications and rent
     * favorites. Its replies carry a numeric code that the mappers below branch on.
     */
    IMiaolgbAPI miaoApi;

    /**
     * Read again on every call for the city code, user id, token, phone and name, so each request
     * uses the values stored at that moment.
     */
    IPreferenceOperator preferenceOperator;

    /**
     * Turns web API and SQLite entities into the domain types returned here. Every mapping
     * callback that builds domain data uses it.
     */
    DataMapper dataMapper;

    /**
     * Local store for regions, industries and saved search keys. Some of its methods are called
     * synchronously on the caller's thread.
     */
    ISqliteOperator sqliteOperator;

    /**
     * Second client, used for the room list, collected rooms, posting comments and the user
     * operation call.
     */
    SwaggerAPI swaggerAPI;


    /**
     * Built by injection with all five collaborators. No null checks are made, so each one must be
     * supplied.
     */
    @Inject
    public HouseRepository(DataMapper dataMapper, IMiaolgbAPI api, ISqliteOperator sqliteOperator, IPreferenceOperator preferenceOperator, SwaggerAPI swaggerAPI) {
        this.preferenceOperator = preferenceOperator;
        this.sqliteOperator = sqliteOperator;
        this.dataMapper = dataMapper;
        this.miaoApi = api;
        this.swaggerAPI = swaggerAPI;
    }


    @Override
    public Observable<BannerResult> getHouseBanner() {
        // The city code is read once, when this method runs. A later city change does not alter an
        // observable that has already been built. The literal 1 is passed through as given.
        return miaoApi.getBnners(preferenceOperator.getCityCode(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<RoomListResponseModel> getRoomList(RoomRequestModel roomRequestModel) {
        // The user id is taken when the method is called and sent with the request model
        // unchanged. The reply is returned without mapping.
        long userId = preferenceOperator.getUserId();
        return swaggerAPI.roomListPost(userId,roomRequestModel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void setCurrentCity(long cityCode) {
        // Does nothing when the code equals the stored one, so no duplicate CITY_CHANGED event is
        // posted for the same city.
        if (preferenceOperator.getCityCode() != cityCode) {
            preferenceOperator.setCityCode(cityCode);
            // Must come after setCityCode, because getCurrentCity reads the code back from
            // preferences. In the other order the event would carry the previous city.
            RegionEntity cityEntity = getCurrentCity();
            // The payload order is code, name, short name, merger name. Subscribers to event CITY_CHANGED
            // index into this array, so the order must not change.
            EventBus.getBus().post(new Event(EventTag.CITY_CHANGED, new String[]{String.valueOf(cityEntity.getCode()), cityEntity.getName(), cityEntity.getShortName(), cityEntity.getMergerName()}));
        }
    }

    @Override
    public RegionEntity getCurrentCity() {
        // Synchronous lookup on the caller's thread. It returns whatever the SQLite operator gives
        // for the stored code.
        long cityCode = preferenceOperator.getCityCode();
        RegionEntity cityEntity = sqliteOperator.getRegion(cityCode);
        return cityEntity;
    }

    @Override
    public Observable<RentDetailData> getRentDetails(long rentId) {
        // The user id and token are captured here, at call time, not when the observable is
        // subscribed.
        long userId = preferenceOperator.getUserId();
        String token = preferenceOperator.getUserToken();
        return miaoApi.getRentDetails(rentId, userId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(new Func1<RentDetailsResult, RentDetailData>() {
                    @Override
                    public RentDetailData call(RentDetailsResult rentDetailsResult) {
                        // Emits null when the reply is null or its code is not 200. Subscribers
                        // must handle a null item.
                        RentDetailData dataSet = null;
                        if (rentDetailsResult != null && rentDetailsResult.getCode() == 200) {
                            dataSet = dataMapper.transform(rentDetailsResult.getData());
                            // Adds the current user's phone and name from preferences to the
                            // mapped detail, so the screen can show them beside the listing.
                            dataSet.setCurUserPhone(preferenceOperator.getUserPhone());
                            dataSet.setCurUserName(preferenceOperator.getUserName());
                        }
                        return dataSet;
                    }
                });
    }

    @Override
    public Observable<CommentBeanV> addComent(long houseId, String content, int type, long commentId, long rootCommentId) {
        long userId = preferenceOperator.getUserId();
        String token = preferenceOperator.getUserToken();
        // Arguments are forwarded in the API's order: user, token, house, content, type, the
        // comment being answered, and the root of its thread.
        return miaoApi.addComent(userId, token, houseId, content, type, commentId, rootCommentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(new Func1<CommentResult, CommentBeanV>() {
                    @Override
                    public CommentBeanV call(CommentResult res) {
                        CommentBeanV obj = null;
                        // The result is null for a 200 with no data, for 600 and for any other
                        // code. Only 600 also posts event USER_TOKEN_OUTTIME.
                        if (res.getCode() == 200) {
                            if (res.getData() != null)
                                obj = dataMapper.transform(res.getData());
                        }else if(res.getCode() == 600){
                            EventBus.getBus().post(new Event(EventTag.USER_TOKEN_OUTTIME,null));
                        }
                        return obj;
                    }
                });
    }

    @Override
    public Observable<Result> favoritePraise(long bizId, int bizType) {
        // The id, type and credentials go straight to the API. The reply is then reduced to a
        // success flag and a message.
        long userId = preferenceOperator.getUserId();
        String token = preferenceOperator.getUserToken();
        return miaoApi.favoritePraise(userId, token, bizId, bizType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(new Func1<NetResult, Result>() {
                    @Override
                    public Result call(NetResult netResult) {
                        Result result = new Result();

                        // Every NetResult-to-Result mapping in this class follows the same rule. A
                        // 200 succeeds with the server message. A 600 posts event USER_TOKEN_OUTTIME and replaces
                        // the server message with the fixed prompt to log in again. Any other code
                        // fails with the server message.
                        if(netResult.getCode() == 200){
                            result.setSucceed(true);
                            result.setMessage(netResult.getMsg());

                        }else if(netResult.getCode() == 600)
                        {
                            EventBus.getBus().post(new Event(EventTag.USER_TOKEN_OUTTIME,null));
                            result.setSucceed(false);
                            result.setMessage("为了你的账户安全，请重新登录");
                        }
                        else
                        {
                            result.setSucceed(false);
                            result.setMessage(netResult.getMsg());
                        }
                        return result;
                    }
                });
    }

    @Override
    public Observable<Result> cancelFavoritePraise(long bizId, int bizType) {
        long userId = preferenceOperator.getUserId();
        String token = preferenceOperator.getUserToken();
        return miaoApi.cancelFavoritePraise(userId, token, bizId, bizType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(new Func1<NetResult, Result>() {
                    @Override
                    public Result call(NetResult netResult) {
                        // Same reply handling as favoritePraise. Only the remote call differs.
                        Result result = new Result();
                        if(netResult.getCode() == 200){
                            result.setSucceed(true);
                            result.setMessage(netResult.getMsg());

                        }else if(netResult.getCode() == 600)
                        {
                            EventBus.getBus().post(new Event(EventTag.USER_TOKEN_OUTTIME,null));
                            result.setSucceed(false);
                            result.setMessage("为了你的账户安全，请重新登录");
                        }
                        else
                        {
                            result.setSucceed(false);
                            result.setMessage(netResult.getMsg());
                        }
                        return result;
                    }
                });
    }

    @Override
    public Observable<List<RoomSummaryModel>> getMyCollectedRooms(Double latitude, Double longitude) {
        // The token and user id are read here. The coordinates are handed to meCollectedListGet as
        // longitude and then latitude, the reverse of this method's parameter order.
        String token = preferenceOperator.getUserToken();
        long userId = preferenceOperator.getUserId();
        return swaggerAPI.meCollectedListGet(token,userId,longitude,latitude).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CommentResult> commentList(long houseId, long pageNo, long pageSize) {
        // The second argument is always the literal 1L. Only the house id and the paging values
        // vary.
        return miaoApi.commentList(houseId, 1l, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public long saveKey(String key) {
        // Empty or null keys are not stored, and the method returns -1 for them. Any other key
        // returns whatever saveSearchKey returns.
        return !TextUtils.isEmpty(key) ? sqliteOperator.saveSearchKey(key) : -1;
    }

    @Override
    public Observable<Integer> clearHistorySearchKey() {
        // Passed through without scheduler changes, so the SQLite operator's observable decides
        // the threading.
        return sqliteOperator.clearSearchHistory();
    }

    @Override
    public Observable<List<PoiData>> getSearchKeyTags(String key, int pageNo, int pageSize) {
        // A null or empty key lists the saved search history. Any other text queries points of
        // interest in the current city. Neither branch adds observeOn, so no main-thread delivery
        // is set up here.
        if (key == null || key.isEmpty()) {
            // The key, possibly null, is passed on as is along with the paging values.
            return sqliteOperator.querySearchKeyList(key, pageNo, pageSize)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<List<SearchKeyEntity>, List<PoiData>>() {
                        @Override
                        public List<PoiData> call(List<SearchKeyEntity> searchKeyEntities) {
                            // Starts as an empty list, so an empty or null history emits an empty
                            // list, not null.
                            List<PoiData> list = new ArrayList<PoiData>();
                            if (searchKeyEntities != null && searchKeyEntities.size() > 0) {

                                // The mapper takes an array, so the list is copied into one of
                                // exactly its size.
                                SearchKeyEntity[] aa = searchKeyEntities.toArray(new SearchKeyEntity[searchKeyEntities.size()]);
                                list = dataMapper.transform(aa);
                            }
                            return list;
                        }
                    });
        } else {
            // The city is looked up synchronously here, on the caller's thread, before the remote
            // query is built. Its name scopes the POI search.
            long rc = preferenceOperator.getCityCode();
            RegionEntity entiry = sqliteOperator.getRegion(rc);
            return miaoApi.getPois(key, entiry.getName(), null)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<PoiResult, List<PoiData>>() {
                        @Override
                        public List<PoiData> call(PoiResult res) {
                            // Any code other than 200 emits null. Only 200 emits the mapped list.
                            List<PoiData> dataSet = null;
                            if (res.getCode() == 200) {
                                dataSet = dataMapper.transform(res.getData());
                            }

                            return dataSet;
                        }
                    });
        }
    }

    @Override
    public Observable<RentSummaryQueryResult> queryRentSummaries(String keyVal, long pageNo, long pageSize) {

        // The search key is saved synchronously when this method is called, before any
        // subscription. Building the observable without subscribing still records the key, and
        // empty keys are skipped.
        if (!TextUtils.isEmpty(keyVal))
            sqliteOperator.saveSearchKey(keyVal);

        String cityid = String.valueOf(preferenceOperator.getCityCode());
        // A stored user id of -1 or lower is sent as an empty string, so an anonymous search
        // carries no id. For example, -1 gives "" and 42 gives "42".
        String userId = preferenceOperator.getUserId() > -1 ? String.valueOf(preferenceOperator.getUserId()) : "";
        String token = preferenceOperator.getUserToken();

        return miaoApi.getRentSummaries(cityid, keyVal, userId, token, pageNo, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<RentSummaryResult, RentSummaryQueryResult>() {
                    @Override
                    public RentSummaryQueryResult call(RentSummaryResult rentSummaryResult) {
                        // On 200 the total comes from totalRow and the items are mapped from the
                        // list. On 600 the flag is false and the message is the re-login prompt,
                        // but the total is not set. Any other code is false, keeps the server
                        // message and sets the total to 0.
                        RentSummaryQueryResult queryResult = new RentSummaryQueryResult();
                        if (rentSummaryResult.getCode() == 200) {
                            queryResult.setSucceed(true);
                            // Reads data without a null check, so a 200 reply is expected to carry
                            // data.
                            queryResult.setTotal(rentSummaryResult.getData().getTotalRow());
                            queryResult.setDataSet(dataMapper.transform(rentSummaryResult.getData().getList()));
                        } else if(rentSummaryResult.getCode() == 600){
                            EventBus.getBus().post(new Event(EventTag.USER_TOKEN_OUTTIME,null));
                            queryResult.setSucceed(false);
                            queryResult.setMsg("为了你的账户安全，请重新登录");
                        }else{
                            queryResult.setSucceed(false);
                            queryResult.setMsg(rentSummaryResult.getMsg());
                            queryResult.setTotal(0l);
                        }
                        return queryResult;
                    }
                });
    }

    @Override
    public Observable<RentSummaryQueryResult> getUserReleases(long pageNo, long pageSize) {
        // Unlike queryRentSummaries, no search key is saved and the user id is sent as a raw long
        // even when it is -1. The reply mapping is the same.
        long userId = preferenceOperator.getUserId();
        String token = preferenceOperator.getUserToken();

        return miaoApi.getUserReleases(userId, token, pageNo, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<RentSummaryResult, RentSummaryQueryResult>() {
                    @Override
                    public RentSummaryQueryResult call(RentSummaryResult rentSummaryResult) {
                        RentSummaryQueryResult queryResult = new RentSummaryQueryResult();
                        if (rentSummaryResult.getCode() == 200) {
                            queryResult.setSucceed(true);
                            queryResult.setTotal(rentSummaryResult.getData().getTotalRow());
                            queryResult.setDataSet(dataMapper.transform(rentSummaryResult.getData().getList()));
                        } else if(rentSummaryResult.getCode() == 600){
                            EventBus.getBus().post(new Event(EventTag.USER_TOKEN_OUTTIME,null));
                            queryResult.setSucceed(false);
                            queryResult.setMsg("为了你的账户安全，请重新登录");
                        }else{
                            queryResult.setSucceed(false);
                            queryResult.setMsg(rentSummaryResult.getMsg());
                            queryResult.setTotal(0l);
                        }
                        return queryResult;
                    }
                });
    }

    @Override
    public Observable<RentSummaryQueryResult> getUserApplies(long pageNo, long pageSize) {
        // Same credentials and reply mapping as getUserReleases. Only the endpoint differs.
        long userId = preferenceOperator.getUserId();
        String token = preferenceOperator.getUserToken();

        return miaoApi.getUserApplies(userId, token, pageNo, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<RentSummaryResult, RentSummaryQueryResult>() {
                    @Override
                    public RentSummaryQueryResult call(RentSummaryResult rentSummaryResult) {
                        RentSummaryQueryResult queryResult = new RentSummaryQueryResult();
                        if (rentSummaryResult.getCode() == 200) {
                            queryResult.setSucceed(true);
                            queryResult.setTotal(rentSummaryResult.getData().getTotalRow());
                            queryResult.setDataSet(dataMapper.transform(rentSummaryResult.getData().getList()));
                        } else if(rentSummaryResult.getCode() == 600){
                            EventBus.getBus().post(new Event(EventTag.USER_TOKEN_OUTTIME,null));
                            queryResult.setSucceed(false);
                            queryResult.setMsg("为了你的账户安全，请重新登录");
                        }else{
                            queryResult.setSucceed(false);
                            queryResult.setMsg(rentSummaryResult.getMsg());
                            queryResult.setTotal(0l);
                        }
                        return queryResult;
                    }
                });
    }

    @Override
    public Observable<RentSummaryQueryResult> getUserFavorites(long pageNo, long pageSize) {
        // Same pattern as getUserReleases, against the rent favorites endpoint.
        long userId = preferenceOperator.getUserId();
        String token = preferenceOperator.getUserToken();
        return miaoApi.getUserFavorites(userId, token, pageNo, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<RentSummaryResult, RentSummaryQueryResult>() {
                    @Override
                    public RentSummaryQueryResult call(RentSummaryResult rentSummaryResult) {
                        RentSummaryQueryResult queryResult = new RentSummaryQueryResult();
                        if (rentSummaryResult.getCode() == 200) {
                            queryResult.setSucceed(true);
                            queryResult.setTotal(rentSummaryResult.getData().getTotalRow());
                            queryResult.setDataSet(dataMapper.transform(rentSummaryResult.getData().getList()));
                        } else if(rentSummaryResult.getCode() == 600){
                            EventBus.getBus().post(new Event(EventTag.USER_TOKEN_OUTTIME,null));
                            queryResult.setSucceed(false);
                            queryResult.setMsg("为了你的账户安全，请重新登录");
                        }else{
                            queryResult.setSucceed(false);
                            queryResult.setMsg(rentSummaryResult.getMsg());
                            queryResult.setTotal(0l);
                        }
                        return queryResult;
                    }
                });
    }

    @Override
    public Observable<Result> attendRent(long carId, String name, String contact, String message, long[] ids, long expectTime) {
        long userId = preferenceOperator.getUserId();
        String token = preferenceOperator.getUserToken();
        // Forwards the form fields, the id array and the expected time unchanged. The reply gets
        // the three-way code mapping described in favoritePraise.
        return miaoApi.attendRent(userId, token, carId, name, contact, message, ids, expectTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<NetResult, Result>() {
                    @Override
                    public Result call(NetResult netResult) {
                        Result result = new Result();
                        if(netResult.getCode() == 200){
                            result.setSucceed(true);
                            result.setMessage(netResult.getMsg());
                        }else if(netResult.getCode() == 600){
                            EventBus.getBus().post(new Event(EventTag.USER_TOKEN_OUTTIME,null));
                            result.setSucceed(false);
                            result.setMessage("为了你的账户安全，请重新登录");
                        } else{
                            result.setSucceed(false);
                            result.setMessage(netResult.getMsg());
                        }
                        return result;
                    }
                });
    }

    @Override
    public Observable<Result> attendComment(long carId, String words) {
        long userId = preferenceOperator.getUserId();
        String token = preferenceOperator.getUserToken();
        // The words are sent as given, with no empty check. The reply mapping is the same as in
        // attendRent.
        return miaoApi.attendComment(userId, token, carId, words).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<NetResult, Result>() {
                    @Override
                    public Result call(NetResult netResult) {
                        Result result = new Result();
                        if(netResult.getCode()  == 200){
                            result.setSucceed(true);
                            result.setMessage(netResult.getMsg());
                        }else if(netResult.getCode() == 600){
                            EventBus.getBus().post(new Event(EventTag.USER_TOKEN_OUTTIME,null));
                            result.setSucceed(false);
                            result.setMessage("为了你的账户安全，请重新登录");
                        } else{
                            result.setSucceed(false);
                            result.setMessage(netResult.getMsg());
                        }
                        return result;
                    }
                });
    }

    @Override
    public Observable<Result> favoriteRent(long carId) {
        long userId = preferenceOperator.getUserId();
        String token = preferenceOperator.getUserToken();
        // Adds the listing to the user's rent favorites. The reply mapping matches the other
        // NetResult methods.
        return miaoApi.favoriteRent(userId, token, carId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<NetResult, Result>() {
                    @Override
                    public Result call(NetResult netResult) {
                        Result result = new Result();

                        if(netResult.getCode() == 200){
                            result.setSucceed(true);
                            result.setMessage(netResult.getMsg());
                        }else if(netResult.getCode() == 600){
                            EventBus.getBus().post(new Event(EventTag.USER_TOKEN_OUTTIME,null));
                            result.setSucceed(false);
                            result.setMessage("为了你的账户安全，请重新登录");
                        }
                        else {
                            result.setSucceed(false);
                            result.setMessage(netResult.getMsg());
                        }
                        return result;
                    }
                });
    }

    @Override
    public Observable<Result> cancelFavoriteRent(long carId) {
        long userId = preferenceOperator.getUserId();
        String token = preferenceOperator.getUserToken();
        // Reverses favoriteRent against its own endpoint with the same mapping.
        return miaoApi.cancelFavoriteRent(userId, token, carId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<NetResult, Result>() {
                    @Override
                    public Result call(NetResult netResult) {
                        Result result = new Result();
                        if (netResult.getCode() == 200) {
                            result.setSucceed(true);
                            result.setMessage(netResult.getMsg());
                        }else if(netResult.getCode() == 600){
                            EventBus.getBus().post(new Event(EventTag.USER_TOKEN_OUTTIME,null));
                            result.setSucceed(false);
                            result.setMessage("为了你的账户安全，请重新登录");
                        } else {
                            result.setSucceed(false);
                            result.setMessage(netResult.getMsg());
                        }
                        return result;
                    }
                });
    }

    @Override
    public Observable<List<RegionEntity>> getRegions(int levelId, String nameStarts) {
        // The level and name prefix are passed to SQLite unchanged. The query runs on io and is
        // delivered on the main thread.
        return sqliteOperator.getRegions(levelId,nameStarts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<RegionEntity>> getChildRegions(long parentCode) {
        // Lists the regions whose parent has the given code, with the same threading as
        // getRegions.
        return sqliteOperator.getChildRegions(parentCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public RegionEntity getRegion(long code) {
        // Synchronous lookup on the caller's thread, with no scheduler involved.
        return sqliteOperator.getRegion(code);
    }

    @Override
    public Observable<Result> leaveMessage(long targetId, long objectUserId, int level, String content) {
        // Token and user id come first, then target, level, object user and content, in the order
        // commentsAddPost takes them. No scheduler is applied, so the API's observable decides the
        // threading.
        Observable<ResultModel> observable = swaggerAPI.commentsAddPost(preferenceOperator.getUserToken(), preferenceOperator.getUserId(),
                targetId, level, objectUserId, content);
        return observable.map(new Func1<ResultModel, Result>() {
            @Override
            public Result call(ResultModel resultModel) {
                Result result = new Result();
                // Only code 200 counts as success. Any other code, 600 included, fails with the
                // server message and posts no event.
                result.setSucceed(resultModel.getCode() == 200);
                result.setMessage(resultModel.getMsg());
                return result;
            }
        });
    }

    @Override
    public Observable<Result> changeHouseCollectedStatus(long roomId, boolean favorite) {
        // true calls the add endpoint and false calls the cancel endpoint. Both send the room id
        // as a decimal string, for example 1234 becomes "1234".
        if (favorite) {
            Observable<ResultModel> observable = swaggerAPI.meCollectedAddGet(preferenceOperator.getUserToken(), preferenceOperator.getUserId(), String.valueOf(roomId));
            return observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Func1<ResultModel, Result>() {
                        @Override
                        public Result call(ResultModel resultModel) {
                            Result result = new Result();
                            // Success means code 200. There is no 600 branch, so an expired token
                            // shows up only as a failed result with the server's message.
                            result.setSucceed(resultModel.getCode() == 200);
                            result.setMessage(resultModel.getMsg());
                            return result;
                        }
                    });
        } else {
            // The cancel path has the same threading and mapping as the add path, against
            // meCollectedCancelGet.
            Observable<ResultModel> observable1 = swaggerAPI.meCollectedCancelGet(preferenceOperator.getUserToken(), preferenceOperator.getUserId(), String.valueOf(roomId));
            return observable1.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Func1<ResultModel, Result>() {
                        @Override
                        public Result call(ResultModel resultModel) {
                            Result result = new Result();
                            result.setSucceed(resultModel.getCode() == 200);
                            result.setMessage(resultModel.getMsg());
                            return result;
                        }
                    });
        }
    }

    @Override
    public boolean checkLogin() {
        // Logged in means a user id above -1 and a non-null, non-empty token. For example, id 0
        // with token "t" is true, while id -1 or an empty token is false.
        return preferenceOperator.getUserId()>-1&&preferenceOperator.getUserToken()!=null &&!preferenceOperator.getUserToken().isEmpty();
    }

    @Override
    public IndustryEntity getIndustry(long id) {
        // Read from SQLite synchronously on the caller's thread.
        return sqliteOperator.getIndustry(id);
    }

    @Override
    public List<IndustryEntity> getIndustryList() {
        // Also synchronous, returning the SQLite operator's list directly.
        return sqliteOperator.getIndustryList();
    }

    @Override
    public Observable<ResultModel> likeOrDislike(Long roomId) {
        // The literal 2 is passed as the operation argument along with the token, user id and room
        // id. The raw ResultModel is returned without mapping.
        return swaggerAPI.meUserOp(preferenceOperator.getUserToken(), preferenceOperator.getUserId(), roomId, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
