/*
 * Holds WeChat payment parameters read by Gson. The JSON key "package" maps to packageName because
 * package is a Kotlin keyword.
 */
package com.elletra.mod_vip.pay

import com.google.gson.annotations.SerializedName

data class WechatPayBean(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val timestamp: String,
    val noncestr: String,
    @SerializedName(value = "package")
    val packageName: String,
    val sign: String,
)
