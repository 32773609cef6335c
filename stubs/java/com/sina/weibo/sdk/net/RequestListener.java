// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.net): receives the answer of a Weibo API call.
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {

    /**
     * The response is JSON text.
     */
    void onComplete(String response);

    void onWeiboException(WeiboException e);
}
