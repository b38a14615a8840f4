/*
 * Holds the jy, money and extraJy strings, plus a mutable isCheck flag.
 */
package com.elletra.mymodule.core.recharge.bean

data class JYBean(
    val jy: String,
    val money: String,
    val extraJy: String,
    var isCheck: Boolean
)
