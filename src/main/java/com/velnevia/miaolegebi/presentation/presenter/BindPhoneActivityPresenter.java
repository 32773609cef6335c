/*
 * Presenter for the phone-binding screen, covering three actions: requesting an SMS code, logging
 * in by phone, and binding a phone to an existing account. Each action subscribes to an
 * `IUserRepository` call and reports back through `activity.setVerificationResult`. That call uses
 * a type tag: 2 for the code request, 3 for plain login, 4 for a login that leads to profile
 * completion, and 1 for binding. A successful login or bind also saves the returned user through
 * `updateUserInfoInSP`.
 */
package com.velnevia.miaolegebi.presentation.presenter;

import com.velnevia.miaolegebi.LoginUserModel;
import com.velnevia.miaolegebi.ResultModel;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.common.eventbus.Event;
import com.velnevia.miaolegebi.domain.common.eventbus.EventTag;
import com.velnevia.miaolegebi.domain.common.eventbus.EventBus;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.IBindPhoneActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IBindPhoneActivity;
import com.velnevia.miaolegebi.swagger.SwaggerSubscriber;

import io.swagger.client.SwaggerApiException;

import org.zw.android.framework.util.StringUtils;

import uoko.lib.util.MD5Util;

public class BindPhoneActivityPresenter implements IBindPhoneActivityPresenter {

    IBindPhoneActivity activity;
    IUserRepository userRepository;
    IPreferenceOperator preferenceOperator;



    public BindPhoneActivityPresenter(IBindPhoneActivity activity,IUserRepository uRepository,IPreferenceOperator preferenceOperator){
        this.activity = activity;
        userRepository = uRepository;
        this.preferenceOperator = preferenceOperator;
    }


    @Override
    public void requestValidateCode(String phone, int type) {
        // The secret sent with the code request is the MD5 of the rearranged phone number from
        // `newKey`.
        String secret= MD5Util.md5(newKey(phone));

        userRepository.getSMSCode(phone,type,secret).subscribe(new SwaggerSubscriber<ResultModel>() {
            @Override
            protected void onError(SwaggerApiException ex) {
                // A request error reports failure with the server's message under tag 2.
                activity.setVerificationResult(false,ex.getErrMsg(),2);
            }

            @Override
            public void onNext(ResultModel netResult) {
                // Only a result code of exactly 200 counts as success. Any other code reports
                // failure with an empty message.
                if (netResult.getCode() == 200){
                    activity.setVerificationResult(true,"",2);
                }else{
                    activity.setVerificationResult(false,"",2);
                }
            }
        });
    }
    /**
     * `newKey` splits an 11-character phone number at indices 4 and 7 and reverses the order of
     * the three pieces. For example, "12345678901" becomes "8901" + "567" + "1234", which gives
     * "89015671234". An empty phone or a phone of any other length gives the literal "error",
     * which is then hashed the same way.
     */
    private String newKey(String phone) {
        return !StringUtils.isEmpty(phone) && phone.length() == 11
                ? phone.substring(7) + phone.substring(4, 7) + phone.substring(0, 4) : "error";
    }

    @Override
    public void login(final String phone, String code) {
        // Login results arrive through a `SwaggerSubscriber`. Errors report tag 3 with the server
        // message, and a non-null user drives saving and navigation.
        userRepository.phoneLogin(phone, code).subscribe(new SwaggerSubscriber<LoginUserModel>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }
            @Override
            protected void onError(SwaggerApiException ex) {
                activity.setVerificationResult(false,ex.getErrMsg(),3);
            }

            @Override
            public void onNext(LoginUserModel loginUserModel) {
                if (loginUserModel != null){
                    // The phone typed on this screen is written into the model before it is saved,
                    // so the stored user includes the number used to log in.
                    loginUserModel.setPhone(phone);
                    userRepository.updateUserInfoInSP(loginUserModel);
                    // The boolean is checked for null first, so a missing flag is treated as false
                    // and gives the plain tag-3 success.
                    if (loginUserModel.getNavtoFillProfile() != null && loginUserModel.getNavtoFillProfile()){
                        // A null gender is sent to the guidance screen as 0.
                        activity.skip2UInfoGuidance(loginUserModel.getNickname(), loginUserModel.getGender()==null? 0:loginUserModel.getGender());
                        activity.setVerificationResult(true,"",4);
                    }else{
                        activity.setVerificationResult(true,"",3);
                    }
                    // The login-success event is posted whichever branch ran, but only for a
                    // non-null user. A null model produces no report and no event.
                    EventBus.getBus().post(new Event(EventTag.USER_LOGIN_SUCCESS,null));
                }
            }
        });
    }

    @Override
    public void submit(long userId,String token,String phone, String code) {
        // Binding uses the caller's user id and token. Every result, whether success, null model
        // or error, is reported under tag 1.
        userRepository.bindPhone(userId,token,phone,code).subscribe(new SwaggerSubscriber<LoginUserModel>() {
            @Override
            protected void onError(SwaggerApiException ex) {

                activity.setVerificationResult(false, ex.getErrMsg(),1);
            }

            @Override
            public void onNext(LoginUserModel loginUserModel) {
                if (loginUserModel != null){
                    userRepository.updateUserInfoInSP(loginUserModel);
                    // A successful bind always navigates to the guidance screen, with a null
                    // gender replaced by 0. No login event is posted on this path.
                    activity.skip2UInfoGuidance(loginUserModel.getNickname(),loginUserModel.getGender()==null? 0:loginUserModel.getGender());
                    activity.setVerificationResult(true,"",1);
                }else{
                    // A null model is reported as failure with a fixed message.
                    activity.setVerificationResult(false,"手机号绑定失败，请重试",1);
                }
            }
        });
    }

}
