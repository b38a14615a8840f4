/*
 * Serializable pair of an icon and a name for one privilege.
 */
package com.elletra.basicmodule.bean

import java.io.Serializable

data class PrivilegeBean(val icon: String, val name: String) : Serializable {

}
