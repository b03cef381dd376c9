/*
 * Holds shared constant strings: the WeChat Pay app ID, merchant number and merchant API key, plus
 * an error file name.
 */
package net.branelix.ccrm.common;

/**
 * 常量类
 */
public class Constants {

    //微信支付 APPID、商户号MCH_ID 和商户API秘钥 API_KEY
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String MCH_ID = "YOUR_MCH_ID";
    public static final String API_KEY="YOUR_API_KEY";

	// 错误文件名
	public static final String WARN_FILE_NAME = "prosive";
}
