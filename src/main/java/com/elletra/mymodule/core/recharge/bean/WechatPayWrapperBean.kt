/*
 * Holds a WechatPayBean together with a goods_id string.
 */
package com.elletra.mymodule.core.recharge.bean

data class WechatPayWrapperBean(val pay_array: WechatPayBean, val goods_id: String)
