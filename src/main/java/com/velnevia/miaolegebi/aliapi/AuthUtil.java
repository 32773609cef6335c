/*
 * Builds an Alipay account-authorization string of key="value" pairs joined by &. It takes
 * partner, app ID and private key from Constants and adds a timestamp as target_id and the current
 * time as sign_date. The whole string is signed through SignUtils, then the URL-encoded signature
 * and sign_type are appended.
 */
package com.velnevia.miaolegebi.aliapi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AuthUtil {

    public static String getAuthInfo() {
        // The target ID is the current time in milliseconds, so two calls made in the same
        // millisecond produce the same ID.
        String targetId = System.currentTimeMillis()+"";

        String apiName = "com.alipay.account.auth";
        String appName = "mc";
        String bizType = "openservice";
        String productId = "WAP_FAST_LOGIN";
        String scope = "kuaijie";
        String appID = Constants.APP_ID;
        String pid = Constants.PARTNER_ID;

        // Every value is wrapped in double quotes and the pairs are joined in a fixed order. The
        // signature covers exactly this string.
        String authInfo = "apiname=\"" + apiName + "\"";
        authInfo += "&app_id=\"" + appID + "\"";
        authInfo += "&app_name=\"" + appName + "\"";
        authInfo += "&auth_type=\"" + "AUTHACCOUNT" + "\"";
        authInfo += "&biz_type=\"" + bizType + "\"";
        authInfo += "&pid=\"" + pid + "\"";
        authInfo += "&product_id=\"" + productId + "\"";
        authInfo += "&scope=\"" + scope + "\"";
        authInfo += "&target_id=\"" + targetId + "\"";
        authInfo += "&sign_date=\"" + getSignDate() + "\"";

        String info = authInfo;
        // Signing happens before sign and sign_type are added, so neither of them is part of the
        // signed content.
        String signResult = sign(info);
        try {
            // UTF-8 is a charset every JVM must support. If encoding did fail, the stack trace is
            // printed and the unencoded signature is used.
            signResult = URLEncoder.encode(signResult, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        authInfo = info + "&sign=\"" + signResult + "\"&" + getSignType();

        return authInfo;
    }

    public static String sign(String content) {
        return SignUtils.sign(content, Constants.RSA_PRIVATE);
    }

    public static String getSignDate() {
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe. It
        // formats the time in the default time zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return df.format(new Date());
    }

    public static String getSignType() {
        return "sign_type=\"RSA\"";
    }

}
