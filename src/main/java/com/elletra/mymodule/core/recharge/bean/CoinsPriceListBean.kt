package com.elletra.mymodule.core.recharge.bean

import java.io.Serializable

/**
 * description  数据实体类 数值 价格配置
 */
data class CoinsPriceListBean(
    val price: MutableList<CoinsPriceBean>,
    val tips: String
) : Serializable
