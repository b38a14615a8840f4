/*
 * Serializable wrapper around a mutable list of privilege entries.
 */
package com.elletra.basicmodule.bean

import java.io.Serializable

data class PrivilegeListBean(val privilege: MutableList<PrivilegeBean>) : Serializable {

}
