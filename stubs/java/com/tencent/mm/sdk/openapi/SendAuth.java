// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi): the sign-in request and its answer.
package com.tencent.mm.sdk.openapi;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        /**
         * The authorization code.
         */
        public String token;
        public String state;
    }
}
