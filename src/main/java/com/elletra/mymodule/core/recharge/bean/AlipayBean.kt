package com.elletra.mymodule.core.recharge.bean

/**
 * 支付宝支付实体类
 */
data class AlipayBean(val paystring: String, val goods_id: String)
