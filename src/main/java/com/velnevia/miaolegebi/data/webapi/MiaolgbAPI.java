/*
 * Adapts the app's calls to MiaolgbService by turning sentinel numbers, placeholder strings and
 * epoch times into the values each request expects. Most methods forward their arguments
 * unchanged; getHouseList and getRentDetails map sentinels to null or blank, configUserInfo and
 * attendRent format dates, thirdLogin unpacks an AuthUserData, and uploadFile builds a multipart
 * map. getBnners is the exception and never touches the service. The only shared state is the
 * injected service, set once in the constructor.
 */
package com.velnevia.miaolegebi.data.webapi;

import android.text.TextUtils;

import com.velnevia.miaolegebi.data.webapi.entity.AuthUserData;
import com.velnevia.miaolegebi.data.webapi.entity.BannerEntity;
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
import com.velnevia.miaolegebi.data.webapi.service.MiaolgbService;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

public class MiaolgbAPI implements IMiaolgbAPI {

    /**
     * Set once by the injected constructor and read by every method except getBnners.
     */
    MiaolgbService miaolgbService;

    @Override
    public Observable<BannerResult> getBnners(long cityCode, int type) {
        // The OnSubscribe body runs again for each subscriber and emits one result with code 200
        // and the three banners, then completes. It never calls miaolgbService.
        return Observable.create(new Observable.OnSubscribe<BannerResult>() {
            @Override
            public void call(Subscriber<? super BannerResult> subscriber) {
                BannerEntity b1 = new BannerEntity();
                b1.setImageUrl("http://pic17.nipic.com/20111029/6876333_150407234302_2.jpg");
                b1.setTitle("测试1");
                BannerEntity b2 = new BannerEntity();
                b2.setImageUrl("http://pic10.nipic.com/20100927/5087491_195034966000_2.jpg");
                b2.setTitle("测试2");
                BannerEntity b3 = new BannerEntity();
                b3.setImageUrl("http://img02.tooopen.com/images/20140306/sy_56308726882.jpg");
                b3.setTitle("测试3");
                BannerResult res = new BannerResult();
                res.setCode(200);
                res.setData(Arrays.asList(b1, b2, b3));
                // onNext then onCompleted with no onError, and no scheduler is set here, so
                // emission happens on the subscribing thread.
                subscriber.onNext(res);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * The values are passed to the service as roomNumber, then gender, then order, while this
     * method's parameters list order, gender, roomNumber, so keep the service's order when
     * editing. Example: gender 0, order 2, maxPrice 0 and pay '不限' send gender null, order '2',
     * maxPrice null and pay null.
     */
    @Override
    public Observable<HouseItemResult> getHouseList(
            long city, long userId, long page,
            long pageSize, long minPrice, long maxPrice,
            int order, int gender, int roomNumber,
            String key, String age, String district,
            String business, String metro, String houseFitment,
            String[] houseConfigu, String pay) {
      // minPrice uses > -1 so zero stays a real lower bound, while maxPrice uses > 0 so zero means
      // no ceiling; userId likewise keeps 0. Strings go through TextUtils.isEmpty, so null and ''
      // both become null.
      return miaolgbService.roomList(
                city,
                userId > -1 ? String.valueOf(userId) : null,
                page,
                pageSize,
                minPrice > -1 ? String.valueOf(minPrice) : null,
                maxPrice > 0 ? String.valueOf(maxPrice) : null,
                roomNumber > 0 ? String.valueOf(roomNumber) : null,
                gender == 1 || gender == 2 ? String.valueOf(gender) : null,
                order == 1 || order == 2 ? String.valueOf(order) : null,
                TextUtils.isEmpty(key) ? null : key,
                TextUtils.isEmpty(district) ? null : district,
                TextUtils.isEmpty(business) ? null : business,
                TextUtils.isEmpty(metro) ? null : metro,
                TextUtils.isEmpty(houseFitment) || houseFitment.equals("不限") ? null : houseFitment,
                TextUtils.isEmpty(age) || age.equals("不限") ? null : age,
                houseConfigu == null || houseConfigu.length < 1 ? null : houseConfigu,
                TextUtils.isEmpty(pay) || pay.equals("不限") ? null : pay
        );
    }

    @Override
    public Observable<RentDetailsResult> getRentDetails(long id, long userId, String token) {
        // Unlike getHouseList, sentinels become '' instead of null; id -1 and userId 5 give ('',
        // '5', token).
        return miaolgbService.roomDetails(
                id > -1 ? String.valueOf(id) : "",
                userId > -1 ? String.valueOf(userId) : "",
                token);
    }

    @Override
    public Observable<CommentResult> addComent(long userId, String token, long id, String content, int type, long commentId, long rootCommentId) {
        return miaolgbService.addComent(userId, token, id, content, type, commentId, rootCommentId);
    }

    @Override
    public Observable<NetResult> favoritePraise(long userId, String token, long commentId, int type) {
        return miaolgbService.favoritePraise(userId, token, commentId, type);
    }

    @Override
    public Observable<NetResult> cancelFavoritePraise(long userId, String token, long id, int type) {
        return miaolgbService.cancelFavoritePraise(userId, token, id, type);
    }

    @Override
    public Observable<CommentResult> commentList(long id, long commentId, long cursor, long pageSize) {
        return miaolgbService.commentList(id, commentId, cursor, pageSize);
    }

    @Override
    public Observable<UserInfoResult> getUserInfo(long userId) {
        return miaolgbService.getUserInfo(userId);
    }

    @Override
    public Observable<UserSummaryResult> thirdLogin(AuthUserData authUserData) {
        // Each field is passed as its getter returns it, with no null or empty checks, unlike
        // getHouseList.
        return miaolgbService.thirdLogin(
                authUserData.getUsername(),
                authUserData.getThirdId(),
                authUserData.getSex(),
                authUserData.getPhoto(),
                authUserData.getPhone(),
                authUserData.getBirthday(),
                authUserData.getType()
        );
    }

    @Override
    public Observable<NetResult> getSMSCode(int type, String userId, String token, String phone) {
        // userId and token are Strings forwarded as given, so blank or null values are left to the
        // caller.
        return miaolgbService.getSMSCode(type, userId, token, phone);
    }

    @Override
    public Observable<UserSummaryResult> bindPhone(String userId, String token, String phone, String sms) {
        return miaolgbService.bindPhone(userId, token, phone, sms);
    }

    @Override
    public Observable<NetResult> configUserInfo(long userId,
                                          String token,
                                          String name,
                                          int gender,
                                          long birthday,
                                          long profession,
                                          long city,
                                          String school,
                                          String[] personalities,
                                          String[] habits,
                                          String[] hobbies) {
        // Stays null unless birthday is positive, so 0 or a negative value sends no birthday.
        // Example: 86400000 formats to 1970-01-02 when the default zone is UTC.
        String formatedBirthday = null;
        if(birthday>0){
            Date mDate=new Date(birthday);
            // A new SimpleDateFormat per call keeps that non-thread-safe class from being shared
            // between calls; it uses the device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        formatedBirthday = format.format(mDate);
        }

        // An empty string is sent in the slot between school and personalities; the three arrays
        // are forwarded as given, including null.
        return miaolgbService.configUserInfo(
                userId,
        token,
                name,
                gender,
                formatedBirthday,
                profession,
                city,
                school,
                "",
                personalities,
                habits,
                hobbies
        );
    }

    @Override
    public Observable<UserSummaryResult> phoneLogin(String mPhoneNumber, String smsCode) {
        return miaolgbService.phoneLogin(mPhoneNumber,smsCode);
    }

    @Override
    public Observable<MyHouseResult> getMyHouseListObservable(long userId, String token, long page, long pageSize) {
        return miaolgbService.getMyHouseListObservable(userId,token,page,pageSize);
    }

    @Override
    public Observable<MyWantedResult> getMyWantedListObservable(long userId, String token, long page, long pageSize) {
        return miaolgbService.getMyWantedListObservable(userId, token, page, pageSize);
    }

    @Override
    public Observable<NetResult> refreshRentTime(long userId, String token, long rentId) {
        return miaolgbService.refreshRentTime(userId,token,rentId);
    }

    @Override
    public Observable<NetResult> oostockRent(long userId, String token, long rentId, long type) {
        // type is forwarded as a long with no range check.
        return miaolgbService.oostockRent(userId, token, rentId, type);
    }

    @Override
    public Observable<NetResult> refreshHouseTime(long userId, String token, long roomId) {
        return miaolgbService.refreshHouseTime(userId,token,roomId);
    }

    @Override
    public Observable<NetResult> oostockHouse(long userId, String token, long roomId, long type) {
        return miaolgbService.oostockHouse(userId, token, roomId, type);
    }

    @Override
    public Observable<QiuzuResult> getQiuzuDetail(long userId, long rentId) {
        return miaolgbService.getQiuzuDetail(userId, rentId);
    }

    @Override
    public Observable<MyOrderResult> getMyOrders(long userId, String token, int page, int pageSize) {
        return miaolgbService.getMyOrders(userId, token, page, pageSize);
    }

    /**
     * Dagger calls this through MiaolgbAPI_Factory, which supplies the service from its provider.
     */
    @Inject
    public MiaolgbAPI(MiaolgbService miaolgbService) {
        this.miaolgbService = miaolgbService;
    }

    @Override
    public Observable<RentSummaryResult> getRentSummaries(String cityCode, String keyword, String userId, String token, long pageNo, long pageSize) {
        // cityCode and userId arrive as Strings and go through unchanged, so callers handle empty
        // or missing values themselves.
        return miaolgbService.rentSummaries(
                cityCode,
                keyword,
                userId,
                token,
                pageNo,
                pageSize
        );
    }

    @Override
    public Observable<RentSummaryResult> getUserFavorites(long userId, String token, long pageNo, long pageSize) {
        // Maps to the service's favorite call; getUserApplies and getUserReleases likewise map to
        // myApply and myRent.
        return miaolgbService.favorite(userId, token, pageNo, pageSize);
    }

    @Override
    public Observable<RentSummaryResult> getUserApplies(long userId, String token, long pageNo, long pageSize) {
        return miaolgbService.myApply(userId, token, pageNo, pageSize);
    }

    @Override
    public Observable<RentSummaryResult> getUserReleases(long userId, String token, long pageNo, long pageSize) {
        return miaolgbService.myRent(userId, token, pageNo, pageSize);
    }

    @Override
    public Observable<PoiResult> getPois(String key, String city, String location) {
        // Place suggestions come from the service's locationSuggestion; key, city and location are
        // passed without URL encoding here.
        return miaolgbService.locationSuggestion(key, city, location);
    }

    @Override
    public Observable<NetResult> attendRent(long userId, String token, long rentId, String contactName, String contactPhone, String comment, long[] roomIds, long faceTime) {
        // faceTime is always formatted, even when 0, so a missing time is sent as the epoch; with
        // a UTC default zone 0 gives '1970-01-01 00:00:00'.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String faceTimeStr = dateFormat.format(new Date(faceTime));
        return miaolgbService.addBook(userId, token, rentId, contactName, contactPhone, comment, roomIds, faceTimeStr);
    }

    @Override
    public Observable<NetResult> attendComment(long userId, String token, long rentId, String comment) {
        return miaolgbService.addComment(userId, token, rentId, comment);
    }

    @Override
    public Observable<NetResult> favoriteRent(long userId, String token, long rentId) {
        return miaolgbService.addFavorite(userId, token, rentId);
    }

    @Override
    public Observable<NetResult> cancelFavoriteRent(long userId, String token, long rentId) {
        return miaolgbService.cancelFavorite(userId, token, rentId);
    }

    @Override
    public Observable<FileUploadResult> uploadFile(String path, long userId, String token) {
        // The map gets three parts: userId and token as text bodies and the file itself under the
        // specially built key.
        Map<String, RequestBody> params = new HashMap<>();
        // For path '/sdcard/a.png', getName gives 'a.png' and the key becomes file";
        // filename="a.png".
        File file = new File(path);
        // The map key carries the multipart file name for Retrofit's @PartMap
        String key = "file\"; filename=\"" + file.getName() + "\"";

        // The part type comes from fileMimeType(path), which falls back to
        // application/octet-stream; the file's contents are read when the request body is written,
        // not here.
        RequestBody body = RequestBody.create(MediaType.parse(fileMimeType(path)), file);
        RequestBody uid = RequestBody.create(
                MediaType.parse("multipart/form-data"), String.valueOf(userId));
        RequestBody mToken = RequestBody.create(MediaType.parse("multipart/form-data"), token);

        params.put("userId", uid);
        params.put("token",mToken);
        // Because HashMap is unordered, the parts are not guaranteed to go out in insertion order.
        params.put(key, body);
        return miaolgbService.uploadFile(params);
    }

    @Override
    public Observable<UserInfoResult> updateUserInfo(long userId,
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
                                                     String[] hobbies) {
        // Every argument is forwarded in declaration order; birth is not reformatted, unlike
        // configUserInfo, which builds its date string from milliseconds.
        return miaolgbService.updateUserInfo(userId,
                token,
                gender,
                photo,
                birth,
                industry,
                city,
                motto,
                nickName,
                school,
                schoolProvince,
                personalities,
                habits,
                hobbies);
    }

    /**
     * Returns str URL-encoded as UTF-8, or '' if encoding throws; a null str makes URLEncoder
     * throw, which is caught, so it also yields ''.
     */
    private String encodeString(String str) {
        String key = "";
        try {
            key = URLEncoder.encode(str, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }

    /**
     * Returns the last path segment, the same name uploadFile puts in the part key.
     */
    private String fileName(String path) {
        File file = new File(path);
        return file.getName();
    }

    /**
     * Looks the type up in the platform's file-name map; any name the map can't resolve is sent as
     * application/octet-stream.
     */
    private String fileMimeType(String fileName) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(fileName);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

}
