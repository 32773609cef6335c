/*
 * Declares the app's backend calls as Retrofit methods, each returning an RxJava Observable of a
 * result entity, so callers compose and subscribe to requests instead of handling HTTP themselves.
 * Many calls carry a userId and token pair, sent as query parameters on GET and as form fields on
 * POST. List endpoints page with pageNo and pageSize. Several paths are shared by more than one
 * method with different parameters and result types, so the method chosen decides which fields go
 * out and how the reply is parsed. Primitive parameters are always sent, while Retrofit leaves out
 * a null String or array parameter.
 */
package com.velnevia.miaolegebi.data.webapi.service;

import com.velnevia.miaolegebi.data.webapi.MyHouseResult;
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

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit service for the miaolegebi RESTful api.
 */
public interface MiaolgbService {


    /**
     * Uses GET, so userId, token and the phone number all travel in the query string. The path
     * begins with a slash, so Retrofit resolves it against the host root of the base URL and drops
     * any path the base URL carries, as with every path in this interface.
     */
    @GET("/api/v1/user/getSmsCode")
    Observable<NetResult> getSMSCode(@Query("type") int type,
                                     @Query("userId") String userId,
                                     @Query("token") String token,
                                     @Query("phone") String phone);


    /**
     * Form-encoded POST of a third-party profile. birthday goes out as a long here, while
     * updateUserInfo and configUserInfo send it as a String, so callers must format it per method.
     * sex and type are primitives and are always sent.
     */
    @FormUrlEncoded
    @POST("/api/v1/user/thirdLogin")
    Observable<UserSummaryResult> thirdLogin(@Field("username") String username,
                                             @Field("thirdId") String thirdId,
                                             @Field("sex") int sex,
                                             @Field("photo") String photoUrl,
                                             @Field("phone") String phone,
                                             @Field("birthday") long birthday,
                                             @Field("type") int thirdType);

    /**
     * Pairs a phone number with an SMS code, the same two values bindPhone sends alongside the
     * caller's userId and token.
     */
    @FormUrlEncoded
    @POST("/api/v1/user/phoneLogin")
    Observable<UserSummaryResult> phoneLogin(@Field("phone") String phone,
                                             @Field("smsCode") String smsCode);


    /**
     * Takes userId as a String, unlike the many user calls here that take a long, and returns the
     * same UserSummaryResult type as the two login calls.
     */
    @FormUrlEncoded
    @POST("/api/v1/user/phoneBind")
    Observable<UserSummaryResult> bindPhone(@Field("userId") String userId,
                                            @Field("token") String token,
                                            @Field("phone") String phone,
                                            @Field("smsCode") String smsCode);


    /**
     * Multipart POST in which each map key becomes a part name and its RequestBody supplies that
     * part's content and media type. No part is fixed here, so the caller builds the whole map,
     * including any non-file fields.
     */
    @Multipart
    @POST("/api/v1/file/upload")
    Observable<FileUploadResult> uploadFile(@PartMap Map<String, RequestBody> params);


    /**
     * Get user info
     */
    @GET("/api/v1/user/fetch")
    Observable<UserInfoResult> getUserInfo(@Query("userId") long userId);


    /**
     * Posts the full editable profile. Each String[] tag array becomes one repeated form field per
     * element, so an empty or null array sends nothing for that tag group. jobId and cityId are
     * primitives, so some value is always sent. configUserInfo posts to the same path with a
     * different set of fields.
     */
    @FormUrlEncoded
    @POST("/api/v1/user/edit")
    Observable<UserInfoResult> updateUserInfo(@Field("userId") long userId,
                                              @Field("token") String token,
                                              @Field("sex") int sex,
                                              @Field("photo") String photo,
                                              @Field("birthday") String birthday,
                                              @Field("job") long jobId,
                                              @Field("city") long cityId,
                                              @Field("signature") String signature,
                                              @Field("nickname") String nickname,
                                              @Field("school") String school,
                                              @Field("schoolProvince") String schoolProvince,
                                              @Field("personalityTags") String[] personalityTags,
                                              @Field("habitsTags") String[] habitsTags,
                                              @Field("hobbiesTags") String[] hobbiesTags);


    /**
     * Filtered room search. The String filters are optional because Retrofit leaves out a null
     * query value, while cityId, pageNo and pageSize are primitives and always go out. tags
     * expands to one tags parameter per element, so ["a","b"] becomes tags=a&tags=b.
     */
    @GET("/api/v1/room/list")
    Observable<HouseItemResult> roomList(@Query("cityId") long cityId,
                                         @Query("userId") String userId,
                                         @Query("pageNo") long desireCount,
                                         @Query("pageSize") long pageSize,
                                         @Query("priceMin") String minPrice,
                                         @Query("priceMax") String maxPrice,
                                         @Query("roomNo") String roomNo,
                                         @Query("sex") String sex,
                                         @Query("order") String order,
                                         @Query("keyword") String keyword,
                                         @Query("district") String district,
                                         @Query("area") String area,
                                         @Query("metroLine") String metroLine,
                                         @Query("decorationLevel") String decorationLevel,
                                         @Query("age") String age,
                                         @Query("tags") String[] tags,
                                         @Query("paymentMethod") String paymentMethod);



    /**
     * Shorter overload on the same path that sends only city, user and paging, so no filter values
     * reach the server.
     */
    @GET("/api/v1/room/list")
    Observable<HouseItemResult> roomList(@Query("cityId") long cityId,
                                         @Query("userId") String userId,
                                         @Query("pageNo") long desireCount,
                                         @Query("pageSize") long pageSize);



    /**
     * Room details are parsed into RentDetailsResult, the same type getRentDetails returns, and
     * every identifier is passed as a String.
     */
    @GET("/api/v1/room/details")
    Observable<RentDetailsResult> roomDetails(@Query("roomId") String roomId,
                                              @Query("userId") String userId,
                                              @Query("token") String token);


    /**
     * Shares its path with getQiuzuDetail, but sends the ids as Strings plus a token and parses
     * the reply as RentDetailsResult rather than QiuzuResult.
     */
    @GET("/api/v1/rent/details")
    Observable<RentDetailsResult> getRentDetails(@Query("rentId") String rentId,
                                                 @Query("userId") String userId,
                                                 @Query("token") String token);


    /**
     * Unlike roomList, cityId is a String here, so a null city is dropped from the query; keyword
     * is optional in the same way.
     */
    @GET("/api/v1/rent/list")
    Observable<RentSummaryResult> rentSummaries(@Query("cityId") String cityId,
                                                @Query("keyword") String keyword,
                                                @Query("userId") String userId,
                                                @Query("token") String token,
                                                @Query("pageNo") long desireCount,
                                                @Query("pageSize") long pageSize);


    /**
     * myApply, myRent and favorite share one shape: userId and token identify the caller, then
     * pageNo and pageSize, and each returns a page of RentSummaryResult from its own path.
     */
    @GET("/api/v1/user/myApply")
    Observable<RentSummaryResult> myApply(@Query("userId") long userId,
                                                      @Query("token") String token,
                                                      @Query("pageNo") long desireCount,
                                                      @Query("pageSize") long pageSize);


    @GET("/api/v1/user/myRent")
    Observable<RentSummaryResult> myRent(@Query("userId") long userId,
                                                  @Query("token") String token,
                                                  @Query("pageNo") long desireCount,
                                                  @Query("pageSize") long pageSize);


    @GET("/api/v1/user/favorite")
    Observable<RentSummaryResult> favorite(@Query("userId") long userId,
                                                       @Query("token") String token,
                                                       @Query("pageNo") long desireCount,
                                                       @Query("pageSize") long pageSize);

    /**
     * Posts a plain comment tied to a rent through the rentId field and returns only a NetResult.
     * addComent uses the same path with relationId, module and reply fields and returns a
     * CommentResult.
     */
    @FormUrlEncoded
    @POST("/api/v1/comment/add")
    Observable<NetResult> addComment(@Field("userId") long userId,
                                     @Field("token") String token,
                                     @Field("rentId") long rentId,
                                     @Field("content") String content);

    /**
     * Threaded comment: relationId and module pick the commented item and its kind, replyTo names
     * the comment being answered and rootCommentId the top of the thread. All of these are
     * primitives, so a top-level comment still sends some number for both reply fields.
     */
    @FormUrlEncoded
    @POST("/api/v1/comment/add")
    Observable<CommentResult> addComent(@Field("userId") long userId,
                                  @Field("token") String token,
                                  @Field("relationId") long rentId,
                                  @Field("content") String content,
                                  @Field("module") int type,
                                  @Field("replyTo") long commentId,
                                  @Field("rootCommentId") long rootCommentId);


    /**
     * Reads the list for the same relationId and module pair that addComent writes. module is a
     * long here and an int there, but both encode as the same decimal text.
     */
    @GET("/api/v1/comment/list")
    Observable<CommentResult> commentList(@Query("relationId") long rentId,
                                          @Query("module") long type,
                                          @Query("pageNo") long desireCount,
                                          @Query("pageSize") long pageSize);


    /**
     * addFavorite and cancelFavorite post identical fields to separate paths, so a caller picks
     * the action by the path it calls, not by a flag.
     */
    @FormUrlEncoded
    @POST("/api/v1/favorite/add")
    Observable<NetResult> addFavorite(@Field("userId") long userId,
                                      @Field("token") String token,
                                      @Field("rentId") long rentId);

    @FormUrlEncoded
    @POST("/api/v1/favorite/cancel")
    Observable<NetResult> cancelFavorite(@Field("userId") long userId,
                                         @Field("token") String token,
                                         @Field("rentId") long rentId);



    /**
     * opType selects the kind of operation applied to relationId. cancelFavoritePraise sends the
     * same four fields to the cancel path.
     */
    @FormUrlEncoded
    @POST("/api/v1/op/add")
    Observable<NetResult> favoritePraise(@Field("userId") long userId,
                                         @Field("token") String token,
                                         @Field("relationId") long relationId,
                                         @Field("type") int opType);

    @FormUrlEncoded
    @POST("/api/v1/op/cancel")
    Observable<NetResult> cancelFavoritePraise(@Field("userId") long userId,
                                         @Field("token") String token,
                                         @Field("relationId") long relationId,
                                         @Field("type") int opType);



    /**
     * Same path as getRentDetails, but sends numeric ids without a token and parses the reply as
     * QiuzuResult, so the method chosen fixes the shape of the result.
     */
    @GET("/api/v1/rent/details")
    Observable<QiuzuResult> getQiuzuDetail(@Query("userId") long userId,
                                           @Query("rentId") long rentId);


    /**
     * Pages through what the caller published under the publish/house path.
     * getMyWantedListObservable does the same for publish/rent and yields a MyWantedResult.
     */
    @GET("/api/v1/user/publish/house")
    Observable<MyHouseResult> getMyHouseListObservable(@Query("userId") long userId,
                                                 @Query("token") String token,
                                                 @Query("pageNo") long pageNo,
                                                 @Query("pageSize") long pageSize);

    @GET("/api/v1/user/publish/rent")
    Observable<MyWantedResult> getMyWantedListObservable(@Query("userId") long userId,
                                                                   @Query("token") String token,
                                                                   @Query("pageNo") long pageNo,
                                                                   @Query("pageSize") long pageSize);

    /**
     * Changes a room's shelf state through a GET, with the token in the query string. onOff is
     * sent unchanged as rentStatus, and oostockRent does the same for a rentId.
     */
    @GET("/api/v1/user/room/onOffShelf")
    Observable<NetResult> oostockHouse(@Query("userId") long userId,
                                 @Query("token") String token,
                                 @Query("roomId") long roomId,
                                 @Query("rentStatus") long onOff);

    @GET("/api/v1/user/rent/onOffShelf")
    Observable<NetResult> oostockRent(@Query("userId") long userId,
                                      @Query("token") String token,
                                      @Query("rentId") long rentId,
                                      @Query("rentStatus") long onOff);


    /**
     * refreshHouseTime and refreshRentTime take only the caller's credentials and one id, and
     * return a bare NetResult, so success can be read only from that result.
     */
    @GET("/api/v1/user/room/refresh")
    Observable<NetResult> refreshHouseTime(@Query("userId") long userId,
                                   @Query("token") String token,
                                   @Query("roomId") long roomId);

    @GET("/api/v1/user/rent/refresh")
    Observable<NetResult> refreshRentTime(@Query("userId") long userId,
                                          @Query("token") String token,
                                          @Query("rentId") long rentId);

    /**
     * Posts to the same edit path as updateUserInfo, but sends name instead of nickname, leaves
     * out photo and signature, and returns only a NetResult. sex, jobId and cityId are primitives,
     * so they are always sent.
     */
    @FormUrlEncoded
    @POST("/api/v1/user/edit")
    Observable<NetResult> configUserInfo(@Field("userId") long userId,
                                         @Field("token") String token,
                                         @Field("name") String name,
                                         @Field("sex") int sex,
                                         @Field("birthday") String birthday,
                                         @Field("job") long jobId,
                                         @Field("city") long cityId,
                                         @Field("school") String shcool,
                                         @Field("schoolProvince") String shcoolProvince,
                                         @Field("personalityTags") String[] personalityTags,
                                         @Field("habitsTags") String[] habbitsTags,
                                         @Field("hobbiesTags") String[] hobbitsTags);


    /**
     * The city goes out as the region parameter and location as a String the caller has already
     * formatted. Any null argument is left out of the query.
     */
    @GET("/api/v1/location/suggestion")
    Observable<PoiResult> locationSuggestion(@Query("query") String query,
                                             @Query("region") String city,
                                             @Query("location") String location);


    /**
     * roomIds expands to one roomIds form field per element, so booking three rooms sends three
     * fields. bookTime is a String the caller formats.
     */
    @FormUrlEncoded
    @POST("/api/v1/book/add")
    Observable<NetResult> addBook(@Field("userId") long userId,
                                  @Field("token") String token,
                                  @Field("houseId") long houseId,
                                  @Field("name") String name,
                                  @Field("phone") String phone,
                                  @Field("memo") String memo,
                                  @Field("roomIds") long[] roomIds,
                                  @Field("bookTime") String bookTime);


    /**
     * Paging uses int here, where the other list calls use long. Both encode as plain decimal
     * text, so the server receives the same request either way.
     */
    @GET("/api/v1/user/bookMy")
    Observable<MyOrderResult> getMyOrders(@Query("userId") long userId,
                                             @Query("token") String token,
                                             @Query("pageNo") int pageNo,
                                             @Query("pageSize") int pageSize);

}
