/*
 * Holds app-wide constants: a debug flag fixed to false, app identifiers and keys for third-party
 * SDKs, an app tag, and a resend interval.
 */
package com.elletra.basicmodule.config

object Config {
    val isDebug: Boolean = false

    const val BUGLY_ID = "BUGLY_APP_ID_PLACEHOLDER"
    const val SIGN = "SIGN_PLACEHOLDER"
    const val UMENG_ID = "UMENG_APP_KEY_PLACEHOLDER"
    const val APP_TAG = "漫画"
    /**
     * 1000 ms × 60 = 60,000 ms, one minute, as a Long.
     */
    const val RESEND_TIME_MAX = 1000 * 60L

    const val WECHAT_APP_ID = "WECHAT_APP_ID_PLACEHOLDER"
    const val WECHAT_APP_SECRET = "WECHAT_APP_SECRET_PLACEHOLDER"
    const val QQ_APP_ID = "QQ_APP_ID_PLACEHOLDER"
    const val QQ_APP_KEY = "QQ_APP_KEY_PLACEHOLDER"
}
