/*
 * Holds fixed WeChat credential strings, a request state value and the snsapi_userinfo
 * authorization scope as public constants.
 */
package com.velnevia.miaolegebi.wxapi;

public class Constants {

  // APP_ID 替换为你的应用从官方网站申请到的合法appID
  public static final String APP_ID = "YOUR_WECHAT_APP_ID";
  public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
  public static final String REQ_STATE = "com.velnevia.miaolegebi";
  public static final String SNSAPI_USERINFO = "snsapi_userinfo";

}
