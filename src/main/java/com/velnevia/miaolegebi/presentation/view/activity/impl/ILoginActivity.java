/*
 * Login contract: authentication outcome with a new-user flag, data and an error code, plus a
 * finish call.
 */
package com.velnevia.miaolegebi.presentation.view.activity.impl;

public interface ILoginActivity {
    void authResult(boolean success, boolean newUser, Object data, int errorCode);

    void onFinish();
}
