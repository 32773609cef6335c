/*
 * Sends the user-centre GET requests, each to url plus an /api/v1/user path with userId and token
 * as query parameters. The four list queries add pageNo from the caller and pageSize from
 * PageSize, while the house and status calls add phone instead. Each request becomes a task,
 * passes to ObservableFactory.createAsyncObservable, and is subscribed with a GeBiTaskSubscriber
 * that wraps the caller's callback. GeBiTaskOnObject tasks get a result code and a class and do
 * their own parsing. The anonymous GeBiTaskOnSubscribe subclasses override wrapper to take out the
 * "data" field and parse it with mGson.
 */
package com.velnevia.miaolegebi.ui.usercenter;

import com.velnevia.miaolegebi.api.GeBiDefine;
import com.velnevia.miaolegebi.api.BaseApi;
import com.velnevia.miaolegebi.api.GeBiTaskCallback;
import com.velnevia.miaolegebi.api.GeBiTaskOnObject;
import com.velnevia.miaolegebi.api.GeBiTaskOnSubscribe;
import com.velnevia.miaolegebi.api.GeBiTaskSubscriber;
import com.velnevia.miaolegebi.api.GeBiUserStatusBean;
import com.velnevia.miaolegebi.data.webapi.entity.CommentBeanVResult;
import com.velnevia.miaolegebi.data.webapi.entity.FavoriteBeanResult;
import com.velnevia.miaolegebi.data.webapi.entity.HouseBean;
import com.velnevia.miaolegebi.data.webapi.entity.StringResult;
import com.velnevia.miaolegebi.data.webapi.entity.UserReserveResult;

import org.json.JSONObject;

import uoko.lib.rx.ObservableFactory;
import uoko.lib.rx.TransferObject;
import uoko.lib.rx.http.OkHttpParameter;

/**
 * User-centre requests. Each one runs asynchronously, returns nothing and reports only through the
 * callback. Each request uses its own result code, and parse failures share MSG_ERROR_RESPONSE.
 */
public class ApiUser extends BaseApi {

    /**
     * The constructor is private, so instances come only from defaultApi.
     */
    private ApiUser() {

    }

    private static ApiUser _instance;

    /**
     * The instance is created on the first call, and every later call returns that same object.
     */
    public static ApiUser defaultApi() {
        if (_instance == null)
            _instance = new ApiUser();
        return _instance;
    }

    //预约看房
    public void queryUserReserve(long userId, String token, int pageIndex, GeBiTaskCallback callback) {
        // pageIndex goes out as pageNo. The page size is not a parameter of the call, so every
        // page uses the same PageSize.
        OkHttpParameter param = OkHttpParameter.newGet(url + "/api/v1/user/myBook");
        param.putParameter("userId", userId);
        param.putParameter("token", token);
        param.putParameter("pageNo", pageIndex);
        param.putParameter("pageSize", PageSize);

        // Parsing is left to GeBiTaskOnObject, which gets the success code and UserReserveResult
        // as its target type, unlike the wrapper overrides below.
        GeBiTaskOnObject task = new GeBiTaskOnObject(param, GeBiDefine.MSG_QUERY_USER_RESERVE_SUCCEED, UserReserveResult.class);
        ObservableFactory.createAsyncObservable(task)
                .subscribe(new GeBiTaskSubscriber(callback, false));
    }

    //租客评价
    public void queryUserComments(long userId, String token, int pageIndex, GeBiTaskCallback callback) {
        // This builds the same paged query as queryUserReserve, sent to the comment path.
        OkHttpParameter param = OkHttpParameter.newGet(url + "/api/v1/user/comment");
        param.putParameter("userId", userId);
        param.putParameter("token", token);
        param.putParameter("pageNo", pageIndex);
        param.putParameter("pageSize", PageSize);

        // wrapper gets the response body as a string, and the TransferObject it returns is what
        // the subscriber passes on to the callback.
        GeBiTaskOnSubscribe task = new GeBiTaskOnSubscribe(param) {
            @Override
            public TransferObject wrapper(String json) {
                TransferObject retObj;
                try {
                    // Only the "data" field is deserialized. Malformed JSON, a missing "data" key
                    // or a Gson type mismatch all land in the catch and become MSG_ERROR_RESPONSE with the
                    // format-error text.
                    JSONObject objJson = new JSONObject(json);
                    // Android's JSONObject.getString turns a nested object or array into its JSON
                    // text, which Gson then parses a second time.
                    String objData = objJson.getString("data");
                    retObj = TransferObject.create(MSG_QUERY_USER_COMMENT_SUCCEED, mGson.fromJson(objData, CommentBeanVResult.class));
                } catch (Exception ex) {
                    retObj = TransferObject.create(MSG_ERROR_RESPONSE, "数据格式错误");
                }
                return retObj;
            }
        };
        ObservableFactory.createAsyncObservable(task)
                .subscribe(new GeBiTaskSubscriber(callback, false));
    }

    //我的报名
    public void queryMyApply(long userId, String token, int pageIndex, GeBiTaskCallback callback) {
        // This is the same paged query, sent to the myApply path.
        OkHttpParameter param = OkHttpParameter.newGet(url + "/api/v1/user/myApply");
        param.putParameter("userId", userId);
        param.putParameter("token", token);
        param.putParameter("pageNo", pageIndex);
        param.putParameter("pageSize", PageSize);

        GeBiTaskOnSubscribe task = new GeBiTaskOnSubscribe(param) {
            @Override
            public TransferObject wrapper(String json) {
                TransferObject retObj;
                try {
                    JSONObject objJson = new JSONObject(json);
                    String objData = objJson.getString("data");
                    // This parses the same type as queryMyFavorite. Only the code (MSG_QUERY_MY_APPLY here,
                    // MSG_QUERY_MY_FAVORITE there) tells the callback which list arrived.
                    retObj = TransferObject.create(MSG_QUERY_MY_APPLY, mGson.fromJson(objData, FavoriteBeanResult.class));
                } catch (Exception ex) {
                    retObj = TransferObject.create(MSG_ERROR_RESPONSE, "数据格式错误");
                }
                return retObj;
            }
        };
        ObservableFactory.createAsyncObservable(task)
                .subscribe(new GeBiTaskSubscriber(callback, false));
    }

    //我的收藏
    public void queryMyFavorite(long userId, String token, int pageIndex, GeBiTaskCallback callback) {
        // This is the same paged query, sent to the favorite path.
        OkHttpParameter param = OkHttpParameter.newGet(url + "/api/v1/user/favorite");
        param.putParameter("userId", userId);
        param.putParameter("token", token);
        param.putParameter("pageNo", pageIndex);
        param.putParameter("pageSize", PageSize);

        GeBiTaskOnSubscribe task = new GeBiTaskOnSubscribe(param) {
            @Override
            public TransferObject wrapper(String json) {
                TransferObject retObj;
                try {
                    JSONObject objJson = new JSONObject(json);
                    String objData = objJson.getString("data");
                    // The same parsing as queryMyApply, tagged MSG_QUERY_MY_FAVORITE.
                    retObj = TransferObject.create(MSG_QUERY_MY_FAVORITE, mGson.fromJson(objData, FavoriteBeanResult.class));
                } catch (Exception ex) {
                    retObj = TransferObject.create(MSG_ERROR_RESPONSE, "数据格式错误");
                }
                return retObj;
            }
        };
        ObservableFactory.createAsyncObservable(task)
                .subscribe(new GeBiTaskSubscriber(callback, false));
    }

    //是否存在可导入的房源
    public void queryUokoHouse(long userId, String token, String phone, GeBiTaskCallback callback) {
        // This call is not paged. It sends phone with userId and token, and the reply is parsed
        // into a StringResult under GeBiDefine.MSG_QUERY_UOKO_HOUSE.
        OkHttpParameter param = OkHttpParameter.newGet(url + "/api/v1/user/hasNearBdHouse");
        param.putParameter("userId", userId);
        param.putParameter("token", token);
        param.putParameter("phone", phone);

        // As in queryUserReserve, parsing is done inside GeBiTaskOnObject and not in a wrapper
        // override.
        GeBiTaskOnObject task = new GeBiTaskOnObject(param, GeBiDefine.MSG_QUERY_UOKO_HOUSE, StringResult.class);
        ObservableFactory.createAsyncObservable(task)
                .subscribe(new GeBiTaskSubscriber(callback, false));
    }

    //导入房源
    public void importUokoHouse(long userId, String token, String phone, int rentState, GeBiTaskCallback callback) {
        // This sends the same three values as queryUokoHouse, plus rentState as one more query
        // parameter.
        OkHttpParameter param = OkHttpParameter.newGet(url + "/api/v1/user/bdHouseImport");
        param.putParameter("userId", userId);
        param.putParameter("token", token);
        param.putParameter("phone", phone);
        param.putParameter("rentState", rentState);

        GeBiTaskOnSubscribe task = new GeBiTaskOnSubscribe(param) {
            @Override
            public TransferObject wrapper(String json) {
                TransferObject retObj;
                try {
                    JSONObject objJson = new JSONObject(json);
                    String objData = objJson.getString("data");
                    // The "data" field here holds a single HouseBean, reported under
                    // MSG_IMPORT_UOKO_HOUSE.
                    retObj = TransferObject.create(MSG_IMPORT_UOKO_HOUSE, mGson.fromJson(objData, HouseBean.class));
                } catch (Exception ex) {
                    retObj = TransferObject.create(MSG_ERROR_RESPONSE, "数据格式错误");
                }
                return retObj;
            }
        };
        ObservableFactory.createAsyncObservable(task)
                .subscribe(new GeBiTaskSubscriber(callback, false));
    }

    //用户提示信息
    public void queryUserHint(long userId, String token, String phone, GeBiTaskCallback callback) {
        // This sends the same userId, token and phone as the house calls, to the userStatus path.
        OkHttpParameter param = OkHttpParameter.newGet(url + "/api/v1/user/userStatus");
        param.putParameter("userId", userId);
        param.putParameter("token", token);
        param.putParameter("phone", phone);

        GeBiTaskOnSubscribe task = new GeBiTaskOnSubscribe(param) {
            @Override
            public TransferObject wrapper(String json) {
                TransferObject retObj;
                try {
                    JSONObject objJson = new JSONObject(json);
                    String objData = objJson.getString("data");
                    // Here "data" is one GeBiUserStatusBean, reported as MSG_USER_HINT_STATUS.
                    retObj = TransferObject.create(MSG_USER_HINT_STATUS, mGson.fromJson(objData, GeBiUserStatusBean.class));
                } catch (Exception ex) {
                    // A failed parse here also becomes MSG_ERROR_RESPONSE, so the callback cannot
                    // tell which request's reply was malformed.
                    retObj = TransferObject.create(MSG_ERROR_RESPONSE, "数据格式错误");
                }
                return retObj;
            }
        };
        ObservableFactory.createAsyncObservable(task)
                .subscribe(new GeBiTaskSubscriber(callback, false));
    }
}
