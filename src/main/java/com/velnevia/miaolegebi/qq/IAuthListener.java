/*
 * Login outcome; AuthHelper passes authWay 1 on success and -1 on failure.
 */
package com.velnevia.miaolegebi.qq;

public interface IAuthListener {
    void callback(boolean isSuccess, String errorMsg, UserData userData,
                  int authWay);
}
