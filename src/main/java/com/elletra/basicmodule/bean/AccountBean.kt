/*
 * Serializable account record: user id, token, user type and VIP expiry.
 */
package com.elletra.basicmodule.bean

import java.io.Serializable

data class AccountBean(
    val user_id: Int,
    val token: String,
    val user_type: Int,
    val vip_expires_time: Long,
) : Serializable
