package com.elletra.mymodule.core.recharge.bean

import java.io.Serializable

/**
 * description  数据实体类 数值 价格配置
 */
data class CoinsPriceBean(
    val id: Int,
    //标题
    val title: String,
    //金额
    val money: String,
    val cost: String,
    //是否首冲
    val is_first: Int,
    //余额
    val coins: Int,
    //赠送
    val bonus: Int,
    val paytype: Int,
    val symbol: String,
    var isCheck: Boolean = false
) : Serializable
