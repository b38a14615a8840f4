/*
 * Wraps the WeChat payment parameters together with a goods_id string.
 */
package com.elletra.mod_vip.pay

data class WechatPayWrapperBean(
    val pay_array: WechatPayBean,
    val goods_id: String,
)
