/*
 * Holds a response's user profile in its single field, profile.
 */
package com.elletra.mymodule.core.my

import com.elletra.basicmodule.bean.UserBean

data class PersonalInfoWrapperBean(
    val profile: UserBean
)
