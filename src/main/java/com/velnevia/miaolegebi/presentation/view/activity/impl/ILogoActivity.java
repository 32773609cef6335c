/*
 * Start screen contract: a timed jump in milliseconds, toasts and its Context.
 */
package com.velnevia.miaolegebi.presentation.view.activity.impl;

import android.content.Context;

public interface ILogoActivity {
    void countDownAndJump(long milliseconds);

    void showToast(String message);

    Context getContext();
}
