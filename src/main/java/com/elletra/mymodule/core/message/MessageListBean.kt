/*
 * Pairs a list of MessageBean items with a total count, made Serializable.
 */
package com.elletra.mymodule.core.message

import java.io.Serializable

data class MessageListBean(
    val items: List<MessageBean>,
    val total: Int
):Serializable
