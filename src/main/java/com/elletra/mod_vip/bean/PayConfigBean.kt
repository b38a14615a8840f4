/*
 * Groups payment options in a mutable list alongside a reassignable comicId.
 */
package com.elletra.mod_vip.bean

data class PayConfigBean(
    val items: MutableList<PayClass>,//支付Id,图片
    var comicId: Int
)
