/*
 * Decides at app start whether to refresh the saved login before leaving the splash screen.
 * checkAndAutoLogin records a start time and runs autoLogin only when the user is logged in and a
 * third-party id is stored. Every path ends in countDownAndJump with the elapsed milliseconds, and
 * onDestroy cancels a pending auto login.
 */
package com.velnevia.miaolegebi.presentation.presenter;

import android.text.TextUtils;

import com.velnevia.miaolegebi.LoginUserModel;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.ILogoActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.ILogoActivity;
import com.velnevia.miaolegebi.swagger.SwaggerSubscriber;

import io.swagger.client.SwaggerApiException;

public class LogoActivityPresenter implements ILogoActivityPresenter {

    private SwaggerSubscriber<LoginUserModel> mSubscriber;
    private long mStartTime;

    IUserRepository mUserRepository;
    ILogoActivity mActivity;
    IPreferenceOperator mPreferenceOperator;

    public LogoActivityPresenter(
            ILogoActivity activity,
            IUserRepository userRepository,
            IPreferenceOperator preferenceOperator) {
        this.mActivity = activity;
        this.mUserRepository = userRepository;
        mPreferenceOperator = preferenceOperator;
    }

    @Override
    public void checkAndAutoLogin() {
        // The start time lets each branch pass the time already spent. For example, a request that
        // returns after 800 ms gives countDownAndJump 800.
        mStartTime = System.currentTimeMillis();
        if (mUserRepository.checkLogin()) {
            if (!TextUtils.isEmpty(mPreferenceOperator.getThirdId())) {
                mSubscriber = new SwaggerSubscriber<LoginUserModel>() {
                    @Override
                    protected void onError(SwaggerApiException ex) {
                        // A failed auto login only shows the message; the jump still happens
                        // afterwards.
                        mActivity.showToast(ex.getErrMsg());
                        mActivity.countDownAndJump(System.currentTimeMillis() - mStartTime);
                    }

                    @Override
                    public void onNext(LoginUserModel loginUserModel) {
                        mUserRepository.updateUserInfoInSP(loginUserModel);
                        mActivity.countDownAndJump(System.currentTimeMillis() - mStartTime);
                    }
                };
                mUserRepository.autoLogin().subscribe(mSubscriber);
            } else {
                mActivity.countDownAndJump(System.currentTimeMillis() - mStartTime);
            }
        } else {
            mActivity.countDownAndJump(System.currentTimeMillis() - mStartTime);
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribing stops a later onNext or onError from reaching a destroyed view. The field
        // is cleared, so a repeated call does nothing.
        if (mSubscriber != null && !mSubscriber.isUnsubscribed()) {
            mSubscriber.unsubscribe();
            mSubscriber = null;
        }
    }

}
