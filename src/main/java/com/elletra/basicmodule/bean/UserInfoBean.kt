/*
 * Login-state holder whose fields can be reassigned, except is_login.
 */
package com.elletra.basicmodule.bean

data class UserInfoBean(
    var user_id: Int,
    var token: String,
    val is_login: Boolean,
    var is_author: Int,
    var user_type: Int,//用户类型
    var vip_expires_time: Long
) {
    /**
     * Builds a logged-out default with zeroed numbers and an empty token.
     */
    constructor() : this(0, "", false, 0, 0, 0L)
}
