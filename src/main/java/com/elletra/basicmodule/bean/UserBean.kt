/*
 * Read-only holder for a user's identity, type, VIP expiry time and counters.
 */
package com.elletra.basicmodule.bean

data class UserBean(
    val user_id: Int,
    val nickname: String,
    val avatar: String,
    val user_type: Int,
    val vip_expires_time: Long,
    val bonus: Int,
    val coins: Int,
    val noread: Int,
    val uid: Int
) {
}
