package com.elletra.mymodule.core.recharge.bean

import com.google.gson.annotations.SerializedName

/**
 * description  微信支付 bean
 */
data class WechatPayBean(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val timestamp: String,
    val noncestr: String,
    @SerializedName("package")
    val packageName: String,
    val sign: String
)
