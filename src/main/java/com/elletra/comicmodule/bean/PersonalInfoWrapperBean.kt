/*
 * Wraps a single UserBean in the profile property, with no other fields.
 */
package com.elletra.comicmodule.bean

import com.elletra.basicmodule.bean.UserBean

data class PersonalInfoWrapperBean(
        val profile: UserBean
)
