/*
 * Serializable, read-only video entry with an id, title, url and Int type.
 */
package com.ralneza.mod_select.bean

import java.io.Serializable

data class SelectVideoBean(
    val id : Int,
    val title : String,
    val url : String,
    val type : Int
): Serializable{
}
