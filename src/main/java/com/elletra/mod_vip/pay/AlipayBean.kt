package com.elletra.mod_vip.pay

/**
 * Alipay 支付串及对应商品id
 */
data class AlipayBean(
    val paystring: String,
    val goods_id: String
)
