// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi): a request sent to WeChat.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {

    /**
     * Handed back unchanged in the response.
     */
    public String transaction;
}
