/*
 * Holds one VIP price option, with isSelect mutable for marking the chosen entry and Serializable
 * for Java serialization.
 */
package com.elletra.basicmodule.bean

import java.io.Serializable

data class VipPriceBean(
    val id : Int,
    val title: String,
    var money: String,
    val coins: Int,
    val cost: String,
    val differ: String,
    val marker: String,
    val paytype: Int,
    val show_money: String,
    val symbol: String,
    var isSelect: Boolean = false
) : Serializable
