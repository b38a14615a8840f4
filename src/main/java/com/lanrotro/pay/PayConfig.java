package com.lanrotro.pay;

/**
 * This is a mutable static, so a WeChat API created after the id is replaced uses the new value.
 */
public class PayConfig {
    /** WeChat Pay app id; replaced by the one of each order before paying. */
    public static String WECHAT_PAY_APP_ID = "WECHAT_PAY_APP_ID_PLACEHOLDER";
}
