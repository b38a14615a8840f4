/*
 * Pairs an integer order status with a message string; both are immutable.
 */
package com.elletra.mymodule.core.recharge.bean

data class OrderStatusBean(
    val status: Int,
    val msg: String
)
