package com.elletra.mymodule.core.message

import java.io.Serializable

/**
 *@描述       :系统信息
 */
data class MessageBean(
        val id: Int,
        val title: String,
        val content: String,
        val send_time: Int,
        // 1=已读
        val type: Int, var is_see: Int
) :
        Serializable
