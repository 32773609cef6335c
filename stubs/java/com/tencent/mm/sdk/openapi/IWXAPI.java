// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi): the app's handle on WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

    boolean registerApp(String appId);

    /**
     * Whether the package com.tencent.mm is installed.
     */
    boolean isWXAppInstalled();

    /**
     * A sign-in (SendAuth.Req) or share (SendMessageToWX.Req) is answered at once with success:
     * the app's wxapi.WXEntryActivity is started with an intent that handleIntent turns into the
     * response. Other requests return false.
     */
    boolean sendReq(BaseReq req);

    /**
     * Hands the response carried by an intent from sendReq to the handler's onResp; false for any
     * other intent.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
