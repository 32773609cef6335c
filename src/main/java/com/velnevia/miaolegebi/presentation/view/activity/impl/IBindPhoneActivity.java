/*
 * Phone-binding screen contract: it supplies its Context and LoginUserModel, and it accepts
 * countdown control, verification results and a jump that carries a uuid.
 */
package com.velnevia.miaolegebi.presentation.view.activity.impl;

import android.content.Context;

import com.velnevia.miaolegebi.LoginUserModel;

public interface IBindPhoneActivity {
    Context getContext();

    LoginUserModel getLoginUserModel();

    void startCountdown();

    void countDownSwitch(boolean on);

    void setVerificationResult(boolean success, String message, int errorCode);

    void skip2UInfoGuidance(String uuid, int errorCode);
}
