/*
 * Seven fields; only isSelect can change after construction, and it starts false.
 */
package com.elletra.mymodule.core.recharge.bean

data class PayClass(
    val type: String,
    val show: Int,
    val title: String,
    val icon: String,
    val method: String,
    val jump: Int,
    var isSelect: Boolean = false
)
