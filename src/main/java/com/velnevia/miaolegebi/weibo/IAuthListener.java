package com.velnevia.miaolegebi.weibo;

import com.sina.weibo.sdk.openapi.models.User;

public interface IAuthListener {
    /**
     * AuthHelper passes authWay 1 with the Weibo user on success, and -1 with null on failure.
     */
    void callback(boolean isSuccess, String errorMsg, User userData,
                  int authWay);
}
