// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi): the share request and its answer.
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        /**
         * A chat.
         */
        public static final int WXSceneSession = 0;
        /**
         * Moments.
         */
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;
    }

    public static class Resp extends BaseResp {
    }
}
