package com.velnevia.miaolegebi.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

/**
 * 微信分享
 */
public class ShareUtils {

    /**
     * 分享网页到微信
     *
     * @param scene 0 = 好友会话 (SendMessageToWX.Req.WXSceneSession), 1 = 朋友圈 (WXSceneTimeline)
     * @param thumb 缩略图, stored as JPEG in the message
     * @return what IWXAPI.sendReq returns
     */
    public static boolean ShareUrl(Context context, IWXAPI api, int scene, String url, String title,
                                   String description, Bitmap thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.setThumbImage(thumb);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        return api.sendReq(req);
    }

    /**
     * A transaction id unique to each request, e.g. "webpage1500000000000".
     */
    private static String buildTransaction(String type) {
        return type + System.currentTimeMillis();
    }
}
