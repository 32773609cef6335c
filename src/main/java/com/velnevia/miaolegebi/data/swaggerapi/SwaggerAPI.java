/*
 * Combines five client interfaces behind one object. The injected constructor receives one
 * implementation of each and keeps them in fields. Most overridden methods pass their arguments
 * unchanged to the matching field and return its Observable as is. No method here adds retries,
 * caching, threading or error mapping. When a request runs, on which scheduler, and how failures
 * surface all depend on the delegate and on the subscriber. Callers can depend on this single type
 * wherever any of the five interfaces is expected.
 */
package com.velnevia.miaolegebi.data.swaggerapi;

import com.velnevia.miaolegebi.CommentsListResponseModel;
import com.velnevia.miaolegebi.CommentsModel;
import com.velnevia.miaolegebi.LoginUserModel;
import com.velnevia.miaolegebi.ResultModel;
import com.velnevia.miaolegebi.RoomDetailModel;
import com.velnevia.miaolegebi.RoomListResponseModel;
import com.velnevia.miaolegebi.RoomPublishModel;
import com.velnevia.miaolegebi.RoomRequestModel;
import com.velnevia.miaolegebi.RoomSummaryModel;
import com.velnevia.miaolegebi.RoomWantedModel;
import com.velnevia.miaolegebi.TagListResponseModel;
import com.velnevia.miaolegebi.UserPublicProfileModel;

import io.swagger.client.CollectionFormats;
import io.swagger.client.api.CommentsApi;
import io.swagger.client.api.FileApi;
import io.swagger.client.api.MeApi;
import io.swagger.client.api.RoomApi;
import io.swagger.client.api.UserApi;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

public class SwaggerAPI implements UserApi, RoomApi, CommentsApi, FileApi, MeApi {
    /**
     * These fields are set once by the constructor but are package-private and not final, so code
     * in the same package could replace them. A null delegate fails with a NullPointerException
     * only when one of its forwarded methods is first called.
     */
    UserApi mUserApi;
    RoomApi mRoomApi;
    CommentsApi mCommentsApi;
    FileApi mFileApi;
    MeApi mMeApi;

    @Override
    public Observable<ResultModel> userOperationAddPost(String token, Long userId, Long targetId, Integer type) {
        return null;
    }

    @Override
    public Observable<ResultModel> userOperationCancelPost(String token, Long userId, Long targetId, Integer type) {
        return null;
    }

    /**
     * Dagger builds the object through this constructor, resolving each parameter from its
     * bindings for the five interfaces. The factory passes arguments in exactly this order.
     */
    @Inject
    public SwaggerAPI(UserApi userApi, RoomApi roomApi, CommentsApi commentsApi, FileApi fileApi, MeApi meApi) {
        mUserApi = userApi;
        mRoomApi = roomApi;
        mCommentsApi = commentsApi;
        mFileApi = fileApi;
        mMeApi = meApi;
    }


    @Override
    public Observable<LoginUserModel> userPhoneBindingPost(String token, Long userId, String phone, String verifyCode) {
        return mUserApi.userPhoneBindingPost(token, userId, phone, verifyCode);
    }

    @Override
    public Observable<LoginUserModel> userPhoneloginPost(String phone, String smsCode) {
        return mUserApi.userPhoneloginPost(phone, smsCode);
    }

    /**
     * The three tag lists arrive already wrapped as CollectionFormats.CSVParams, so the caller
     * builds them. birthday is a Long, not a Date, and is passed through with no conversion.
     */
    @Override
    public Observable<LoginUserModel> userProfileEditPost(String token, Long userId, Integer gender, String avatar, String nickname, Long birthday, String job, String city, String signature, CollectionFormats.CSVParams personalityTags, CollectionFormats.CSVParams hobbyTags, CollectionFormats.CSVParams habitTags) {
        return mUserApi.userProfileEditPost(token, userId, gender, avatar, nickname, birthday, job, city, signature, personalityTags, hobbyTags, habitTags);
    }

    @Override
    public Observable<UserPublicProfileModel> userProfileGet(String token, Long userId) {
        return mUserApi.userProfileGet(token, userId);
    }

    /**
     * Unlike most calls here, this one takes no token.
     */
    @Override
    public Observable<ResultModel> userSendVerifyCodePost(String phone, Integer type, String secret) {
        return mUserApi.userSendVerifyCodePost(phone, type, secret);
    }

    @Override
    public Observable<LoginUserModel> userThirdloginPost(String thirdId, String nickname, Integer gender, String avatar, Integer type) {
        return mUserApi.userThirdloginPost(thirdId, nickname, gender, avatar, type);
    }

    /**
     * This class does not store the result. Keeping anything from the returned LoginUserModel is
     * up to the subscriber.
     */
    @Override
    public Observable<LoginUserModel> userTokenRefreshPost(String token) {
        return mUserApi.userTokenRefreshPost(token);
    }

    @Override
    public Observable<TagListResponseModel> userTagsGet(Integer type, Integer pageIndex, Integer pageSize) {
        return mUserApi.userTagsGet(type, pageIndex, pageSize);
    }

    /**
     * userId is a String here while the other room calls take a Long, so callers must convert
     * first.
     */
    @Override
    public Observable<List<RoomDetailModel>> roomAvailableGet(String token, String userId, String phone) {
        return mRoomApi.roomAvailableGet(token, userId, phone);
    }

    @Override
    public Observable<RoomDetailModel> roomDetailGet(Long userId, Long roomId) {
        return mRoomApi.roomDetailGet(userId, roomId);
    }

    /**
     * The request model passes through as one object, and nothing inside it is read or checked
     * here.
     */
    @Override
    public Observable<RoomListResponseModel> roomListPost(Long userId, RoomRequestModel roomRequestModel) {
        return mRoomApi.roomListPost(userId, roomRequestModel);
    }

    @Override
    public Observable<ResultModel> roomPublishPost(String token, Long userId, RoomPublishModel publishModel) {
        return mRoomApi.roomPublishPost(token, userId, publishModel);
    }

    /**
     * The map is handed over as is. The caller chooses the keys and builds each RequestBody.
     */
    @Override
    public Observable<ResultModel> fileUploadPost(String token, Map<String, RequestBody> params) {
        return mFileApi.fileUploadPost(token, params);
    }


    @Override
    public Observable<ResultModel> meCollectedAddGet(String token, Long userId, String objectId) {
        return mMeApi.meCollectedAddGet(token, userId, objectId);
    }

    @Override
    public Observable<ResultModel> meCollectedCancelGet(String token, Long userId, String objectId) {
        return mMeApi.meCollectedCancelGet(token, userId, objectId);
    }

    /**
     * longitude and latitude are boxed Doubles and may be null. Whether null is accepted is left
     * to the delegate.
     */
    @Override
    public Observable<List<RoomSummaryModel>> meCollectedListGet(String token, Long userId, Double longitude, Double latitude) {
        return mMeApi.meCollectedListGet(token, userId, longitude, latitude);
    }

    @Override
    public Observable<ResultModel> meCommentsReadMarkPost(String token, Long userId, Long commentId) {
        return mMeApi.meCommentsReadMarkPost(token, userId, commentId);
    }

    @Override
    public Observable<List<CommentsModel>> meCommentsUnreadGet(String token, Long userId) {
        return mMeApi.meCommentsUnreadGet(token, userId);
    }

    @Override
    public Observable<List<RoomSummaryModel>> meRoomPublishedGet(String token, Long userId) {
        return mMeApi.meRoomPublishedGet(token, userId);
    }

    @Override
    public Observable<List<RoomWantedModel>> meRoomwantedPublishedGet(String token, Long userId) {
        return mMeApi.meRoomwantedPublishedGet(token, userId);
    }

    /**
     * relationId and type are forwarded unchanged, and this class gives type values no meaning.
     */
    @Override
    public Observable<ResultModel> meUserOp(String token, Long userId, Long relationId, Integer type) {
        return mMeApi.meUserOp(token, userId, relationId, type);
    }

    @Override
    public Observable<ResultModel> commentsAddPost(String token, Long userId, Long targetId, Integer targetType, Long targetUserId, String content) {
        return mCommentsApi.commentsAddPost(token, userId, targetId, targetType, targetUserId, content);
    }

    /**
     * targetType is a Long here but an Integer in commentsAddPost, so the same value is typed
     * differently when listing and when adding.
     */
    @Override
    public Observable<CommentsListResponseModel> commentsListGet(String token, Long targetId, Long targetType, Integer pageNo, Integer pageSize) {
        return mCommentsApi.commentsListGet(token, targetId, targetType, pageNo, pageSize);
    }
}
