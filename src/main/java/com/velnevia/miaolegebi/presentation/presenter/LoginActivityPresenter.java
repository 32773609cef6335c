/*
 * Drives third-party sign-in for the login screen. Construction registers the app id with IWXAPI,
 * subscribes to the event bus and scans installed packages once to fill the two flags the view
 * reads later. The WeChat reply comes back through eventBus and is exchanged via loginByWeixin. QQ
 * and Weibo answer through listener fields that feed authLogin. Every path ends in authResult on
 * the view, and onDestroy must be called to leave the bus.
 */
package com.velnevia.miaolegebi.presentation.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.sina.weibo.sdk.openapi.models.User;
import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.velnevia.miaolegebi.LoginUserModel;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.webapi.entity.AuthUserData;
import com.velnevia.miaolegebi.domain.common.eventbus.Event;
import com.velnevia.miaolegebi.domain.common.eventbus.EventBus;
import com.velnevia.miaolegebi.domain.common.eventbus.EventTag;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.ILoginActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.ILoginActivity;
import com.velnevia.miaolegebi.qq.AuthHelper;
import com.velnevia.miaolegebi.qq.UserData;
import com.velnevia.miaolegebi.swagger.SwaggerSubscriber;
import com.velnevia.miaolegebi.weibo.IAuthListener;

import io.swagger.client.SwaggerApiException;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivityPresenter implements ILoginActivityPresenter {

    private ILoginActivity activity;
    private IWXAPI iwxapi;
    private IUserRepository userRepository;
    private boolean hasWxInstalled;
    private boolean hasQQInstalled;
    private IPreferenceOperator preferenceOperator;

    public LoginActivityPresenter(ILoginActivity activity,
                                  IUserRepository userRepository,
                                  IWXAPI iwxapi,
                                  IPreferenceOperator preferenceOperator) {
        this.iwxapi = iwxapi;
        // The app is registered here so that the sendReq call in wechatLogin always follows
        // registration.
        this.iwxapi.registerApp(com.velnevia.miaolegebi.wxapi.Constants.APP_ID);
        this.userRepository = userRepository;
        this.activity = activity;
        this.userRepository = userRepository;
        this.preferenceOperator = preferenceOperator;
        // From here on, eventBus receives posted events. The registration lasts until onDestroy
        // unregisters it.
        EventBus.getBus().register(this);

        // The cast requires the view passed in to be an Activity, because a Context is needed for
        // the package manager.
        checkAppHasInstalled((Activity) activity);
    }

    /**
     * Scans the installed packages once. A flag is only ever set to true, so the result reflects
     * the moment of construction. Package names other than the two matched ones are ignored.
     */
    private void checkAppHasInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                switch (pn) {
                    case "com.tencent.mm":
                        hasWxInstalled = true;
                        break;
                    case "com.tencent.mobileqq":
                        hasQQInstalled = true;
                        break;
                }
            }
        }
    }

    @Override
    public boolean checkWXHasInstalled() {
        return hasWxInstalled;
    }

    @Override
    public boolean checkQQHasInstalled() {
        return hasQQInstalled;
    }

    @Override
    public void wechatLogin() {
        // This call only starts the flow. The reply is expected back in eventBus as a
        // SendAuth.Resp under WETCHAT_LOGIN_RESULT.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "com.velnevia.miaolegebi";
        iwxapi.sendReq(req);
    }

    @Override
    public void qqLogin(Activity activity) {
        com.velnevia.miaolegebi.qq.AuthHelper.getHelper().auth(activity, qqAuthListener);
    }

    @Override
    public void weiboLogin(Activity activity) {
        com.velnevia.miaolegebi.weibo.AuthHelper.getHelper().auth(activity, weiboAuthListener);
    }

    @Override
    public void authCallBack(int requestCode, int resultCode, Intent data, int tag) {
        // Tag 3 forwards the activity result to the Weibo helper and tag 4 to the QQ helper. Any
        // other tag is ignored.
        if (tag == 3) {
            com.velnevia.miaolegebi.weibo.AuthHelper.getHelper().authorizeCallBack(requestCode, resultCode, data);
        } else if (tag == 4) {
            AuthHelper.getHelper().authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * ==============================================
     * EventBus
     * ==============================================
     */

    @Subscribe
    public void eventBus(Event event) {
        // Only WETCHAT_LOGIN_RESULT is handled. All other events are dropped before the payload is looked at.
        if (event.getTag() != EventTag.WETCHAT_LOGIN_RESULT)
            return;
        if (event.getData() instanceof SendAuth.Resp) {
            SendAuth.Resp resp = (SendAuth.Resp) event.getData();
            int errCode = resp.errCode;
            String code = resp.token;
            // Only errCode 0 starts the server login, and the response token is sent as the code.
            // Any other errCode, or a payload that is not a SendAuth.Resp, reports failure with
            // code 1 and no message.
            if (errCode == 0) {
                userRepository.loginByWeixin(code)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SwaggerSubscriber<LoginUserModel>() {
                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }

                            @Override
                            protected void onError(SwaggerApiException ex) {
                                activity.authResult(false, false, ex.getErrMsg(), 1);
                            }

                            @Override
                            public void onNext(LoginUserModel loginUserModel) {
                                // An empty phone returns the model unsaved, with the second flag
                                // true and code 2. A model with a phone is saved first and then
                                // reported with code 1.
                                if (TextUtils.isEmpty(loginUserModel.getPhone())) {
                                    activity.authResult(true, true, loginUserModel, 2);
                                } else {
                                    userRepository.updateUserInfoInSP(loginUserModel);
                                    activity.authResult(true, false, null, 1);
                                }
                            }
                        });
            } else {
                activity.authResult(false, false, null, 1);
            }
        } else {
            activity.authResult(false, false, null, 1);
        }
    }


    /**
     * ==============================================
     * 回调
     * ==============================================
     */

    /* 微博授权 */
    private IAuthListener weiboAuthListener = new IAuthListener() {
        @Override
        public void callback(boolean isSuccess, String token, User data, int tag) {
            // Weibo fields map onto authLogin: idstr becomes the third id and phone is left empty.
            // A gender equal to "f" after lower-casing gives sex 2, anything else gives 1, and the
            // type is 2.
            if (isSuccess && data != null) {
                authLogin(
                        data.idstr,
                        data.name,
                        data.profile_image_url,
                        "",
                        data.gender.toLowerCase().equals("f") ? 2 : 1,
                        2
                );
            } else {
                // A failed authorization or a null user reports failure with code -1.
                activity.authResult(false, false, null, -1);
            }
        }
    };

    /* QQ授权 */
    private com.velnevia.miaolegebi.qq.IAuthListener qqAuthListener = new com.velnevia.miaolegebi.qq.IAuthListener() {
        @Override
        public void callback(boolean isSuccess, String token, UserData data, int tag) {
            if (isSuccess && data != null) {
                // The open id becomes the third id, the second avatar URL field is used and phone
                // stays empty. A gender equal to the compared literal gives sex 2, anything else
                // gives 1, and the type is 4.
                authLogin(
                        data.getOpenId(),
                        data.getNickname(),
                        data.getFigureurl_qq_2(),
                        "",
                        data.getGender().equals("女") ? 2 : 1,
                        4
                );
            } else {
                activity.authResult(false, false, null, -1);
            }
        }
    };

    /**
     * Builds the request body from the provider data. The type and third id are stored in
     * preferences before the call, so they are kept even if the login fails. LogoActivityPresenter
     * later reads that third id to decide on auto login.
     */
    private void authLogin(String id, String username, String avatar, String phone, int sex, int type) {
        AuthUserData userData = new AuthUserData();
        userData.setPhone(phone);
        userData.setSex(sex);
        userData.setUsername(username);
        userData.setPhoto(avatar);
        userData.setType(type);
        userData.setThirdId(id);

        preferenceOperator.setThirdType(type);
        preferenceOperator.setThirdId(id);

        userRepository.authLogin(userData)
                .subscribe(new SwaggerSubscriber<LoginUserModel>() {
                    @Override
                    protected void onError(SwaggerApiException ex) {
                        // Unlike the WeChat path, an error here sets the second flag to true and
                        // passes the server message.
                        activity.authResult(false, true, ex.getErrMsg(), 1);
                    }

                    @Override
                    public void onNext(LoginUserModel loginUserModel) {
                        // As in the WeChat path, a model without a phone goes back unsaved with
                        // code 2. Otherwise it is stored and code 1 is reported.
                        if (TextUtils.isEmpty(loginUserModel.getPhone())) {
                            activity.authResult(true, true, loginUserModel, 2);
                        } else {
                            userRepository.updateUserInfoInSP(loginUserModel);
                            activity.authResult(true, false, null, 1);
                        }
                    }
                });
    }


    /**
     * ==============================================
     * Life Cycle
     * ==============================================
     */

    @Override
    public void onDestroy() {
        EventBus.getBus().unregister(this);
    }
}
