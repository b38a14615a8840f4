/*
 * Wraps a single UserBean under the profile property, with no other fields.
 */
package com.elletra.mod_vip.bean

import com.elletra.basicmodule.bean.UserBean

data class PersonalInfoWrapperBean(
    val profile: UserBean
)
