/*
 * Holds one payment option's display fields; isSelect is mutable and defaults to false.
 */
package com.elletra.mod_vip.bean

data class PayClass(
    val type: String, //支付类型
    val show: Int,
    val title: String,//文字
    val icon: String,//图片
    val method: String,
    val jump: Int,
    var isSelect: Boolean = false
)
