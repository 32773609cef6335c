/*
 * Alipay settings kept as compile-time String constants. AuthUtil sends PARTNER_ID as pid and
 * APP_ID as app_id, and signs with RSA_PRIVATE. Because these constants are inlined into the
 * classes that use them, those classes must be recompiled after a value here changes.
 */
package com.velnevia.miaolegebi.aliapi;

public class Constants {

    /**
     * 产品合作伙伴ID
     */
	public static final String PARTNER_ID = "YOUR_ALIPAY_PARTNER_ID";

    /**
     * 支付宝账号
     */
	public static final String SELLER = "";

    /**
     * 商家PID
     */
	public static final String PARTNER = "";

    /**
     * 商户私钥，pkcs8格式
     */
	public static final String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";
	/**
	 * 支付宝公钥
	 */
	public static final String RSA_PUBLIC = "";
    /**
     * 商户targetId
     */
	public static final String TARGET_ID = "";
	
	public static final String APP_ID = "YOUR_ALIPAY_APP_ID";

	/**
	 * 字符编码格式
	 */
	public static final String CHARSET = "utf-8";
	
}
