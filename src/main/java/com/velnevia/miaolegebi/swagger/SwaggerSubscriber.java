/*
 * RxJava subscriber base that can show a waiting dialog while a Swagger API call runs and turns
 * every failure into a SwaggerApiException for the subclass. onStart may open the dialog.
 * onError(Throwable) picks a throwable from the cause chain and maps it by type to an error code
 * and a user-facing message. It passes the result to the abstract onError(SwaggerApiException) and
 * then calls onCompleted, which dismisses the dialog and drops the context. A code of 601 inside
 * an HTTP error body also starts a token refresh, which rewrites or clears the stored login data.
 */
package com.velnevia.miaolegebi.swagger;

import android.app.Activity;
import android.content.Context;

import com.cocosw.favor.FavorAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.velnevia.miaolegebi.LoginUserModel;
import com.velnevia.miaolegebi.MiaolgbApplication;
import com.velnevia.miaolegebi.ResultModel;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.ui.widget.WaitingDialog;

import io.swagger.client.ServerResultException;
import io.swagger.client.SwaggerApiException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.zw.android.framework.util.StringUtils;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * SwaggerApi的回调，自定义
 */
public abstract class SwaggerSubscriber<T> extends Subscriber<T> {

    /**
     * User-facing messages, attached to the mapped exception through setErrMsg.
     */
    private static final String PARSE_MSG = "数据解析错误";
    private static final String NETWORK_MSG = "网络错误";
    private static final String SERVER_ERROR = "服务器错误";
    private static final String TIME_OUT = "网络请求超时";
    private static final String CONNECT_ERROR = "服务器失联了";
    private static final String UNKNOWN_MSG = "Ops，好像出错了~";

    /**
     * The first three are HTTP status codes; TOKEN_TIMEOUT is compared with the code in the parsed
     * response body, not with the HTTP status.
     */
    private static final int BAD_REQUEST = 400;
    private static final int FORBIDDEN = 403;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int TOKEN_TIMEOUT = 601;

    private Context mContext;
    private WaitingDialog mDialog;
    private boolean showWaiting;

    /**
     * Without a context no waiting dialog is ever shown; refreshToken uses this form.
     */
    public SwaggerSubscriber() {
    }

    public SwaggerSubscriber(Context context, boolean showWaiting) {
        mContext = context;
        this.showWaiting = showWaiting;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only an Activity context gets a dialog, so an application context skips it even when
        // showWaiting is true.
        if (mContext != null && mContext instanceof Activity && showWaiting) {
            mDialog = WaitingDialog.show(mContext);
        }
    }

    @Override
    public void onError(Throwable tx) {
        // take the innermost throwable that still has a cause
        Throwable e = tx;
        // Example: if A is caused by B and B by C, the loop stops at C and e is B; a throwable
        // with no cause is used as it is.
        for (Throwable cause = tx; cause.getCause() != null; cause = cause.getCause()) {
            e = cause;
        }

        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            SwaggerApiException apiException = new SwaggerApiException(httpException.code(), httpException.message());
            // Only 400, 403 and 500 have their error body parsed; any other status, such as 404,
            // is reported with NETWORK_MSG.
            switch (httpException.code()) {
                case BAD_REQUEST:
                case FORBIDDEN:
                case INTERNAL_SERVER_ERROR:
                    try {
                        ResponseBody body = httpException.response().errorBody();
                        // A missing body, unreadable JSON, or an empty body that makes fromJson
                        // return null all throw here or at the code check and land in the catch
                        // with NETWORK_MSG. The catch also covers an exception thrown by the
                        // subclass's onError inside the try, and that onError is then called a
                        // second time.
                        ResultModel resultModel = new Gson().fromJson(body.string(), ResultModel.class);
                        // On a token timeout the token refresh starts and the error still reaches
                        // the subclass for this request, followed by onCompleted.
                        if (resultModel.getCode() != null && resultModel.getCode() == TOKEN_TIMEOUT) {
                            refreshToken();
                            apiException.setErrMsg(resultModel.getMsg() != null && !resultModel.getMsg().isEmpty()
                                    ? resultModel.getMsg() : SERVER_ERROR);
                            // apiException has the static type SwaggerApiException, so this call
                            // resolves to the abstract overload rather than back into
                            // onError(Throwable).
                            onError(apiException);
                        } else {
                            if (resultModel.getMsg() != null && !resultModel.getMsg().isEmpty()) {
                                apiException.setErrMsg(resultModel.getMsg());//服务端返回的错误消息
                            } else {
                                apiException.setErrMsg(SERVER_ERROR);
                            }
                            onError(apiException);
                        }
                    } catch (Exception exe) {
                        apiException.setErrMsg(NETWORK_MSG);
                        onError(apiException);
                    }
                    break;
                default:
                    apiException.setErrMsg(NETWORK_MSG);
                    onError(apiException);
                    break;
            }
        } else if (e instanceof ServerResultException) {
            ServerResultException resultException = (ServerResultException) e;
            // The exception's own code and message are passed on, and no errMsg is set.
            SwaggerApiException apiException = new SwaggerApiException(resultException.getErrCode(), resultException.getMessage());
            onError(apiException);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // 1000 to 1003 are local codes for failures without a usable server reply: parse
            // error, timeout, refused connection, and anything else.
            SwaggerApiException apiException = new SwaggerApiException(1001, e.getMessage());
            apiException.setErrMsg(PARSE_MSG);
            onError(apiException);
        } else if (e instanceof SocketTimeoutException) {
            SwaggerApiException apiException = new SwaggerApiException(1002, e.getMessage());
            apiException.setErrMsg(TIME_OUT);
            onError(apiException);
        } else if (e instanceof ConnectException) {
            SwaggerApiException apiException = new SwaggerApiException(1003, e.getMessage());
            apiException.setErrMsg(CONNECT_ERROR);
            onError(apiException);
        } else {
            SwaggerApiException apiException = new SwaggerApiException(1000, e.getMessage());
            apiException.setErrMsg(UNKNOWN_MSG);
            onError(apiException);
        }
        // Runs after every branch. It dismisses the dialog and
        // drops the context.
        onCompleted();
    }

    /**
     * Reads the stored token through a preference proxy. If a token exists, it posts a refresh on
     * the io scheduler and handles the reply on the main thread; otherwise it clears the login
     * data at once.
     */
    private void refreshToken() {
        IPreferenceOperator pf = new FavorAdapter.Builder(MiaolgbApplication.getContext()).build()
                .create(IPreferenceOperator.class);

        if(!StringUtils.isEmpty(pf.getUserToken())) {
            // The nested subscriber has no context, so the refresh shows no dialog, and its
            // failures go through the same mapping before reaching its typed onError.
            SwaggerApiHelper.getUserApi()
                    .userTokenRefreshPost(pf.getUserToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SwaggerSubscriber<LoginUserModel>() {
                        @Override
                        public void onNext(LoginUserModel loginUserModel) {
                            // A null reply leaves the stored data unchanged.
                            if (loginUserModel != null) {
                                pf.setUserToken(loginUserModel.getToken());
                                pf.setUserId(loginUserModel.getUserId());
                                pf.setUserPhone(loginUserModel.getPhone());
                                pf.setUserRCToken(loginUserModel.getRcToken());
                                pf.setUserAvatar(loginUserModel.getAvatar());
                                pf.setUserNickName(loginUserModel.getNickname());
                                pf.setUserGender(loginUserModel.getGender());
                                pf.setUserJob(loginUserModel.getJob());
                                pf.setUserBirthday(loginUserModel.getBirthday());
                                pf.setFillProfile(loginUserModel.getNavtoFillProfile());
                            }
                        }

                         // Any mapped failure of the refresh wipes the stored login through the
                         // outer instance's clearData.
                         @Override
                         protected void onError(SwaggerApiException e) {
                             SwaggerSubscriber.this.clearData();//token刷新失败
                         }
                    });
        } else {
            clearData();//未获取到token
        }
    }

    /**
     * Resets each login preference to an empty marker: empty strings, -1 for the id and gender,
     * null for the birthday and false for the profile flag.
     */
    private void clearData() {
        IPreferenceOperator pf = new FavorAdapter.Builder(MiaolgbApplication.getContext()).build()
                .create(IPreferenceOperator.class);
        pf.setUserToken("");
        pf.setUserId(-1L);
        pf.setUserPhone("");
        pf.setUserRCToken("");
        pf.setUserAvatar("");
        pf.setUserNickName("");
        pf.setUserGender(-1);
        pf.setUserJob("");
        pf.setUserBirthday(null);
        pf.setFillProfile(false);
    }

    @Override
    public void onCompleted() {
        // Afterwards the subscriber holds no context or dialog and showWaiting is false, so a
        // later onStart shows nothing.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        mContext = null;
        mDialog = null;
        showWaiting = false;
    }

    /**
     * Receives every failure that onError(Throwable) maps, including the token-timeout case.
     */
    protected abstract void onError(SwaggerApiException exception);
}
