// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi): receives what IWXAPI.handleIntent reads from an intent.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
