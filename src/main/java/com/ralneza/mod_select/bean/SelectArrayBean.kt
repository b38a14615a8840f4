/*
 * Serializable wrapper around a read-only list of SelectVideoBean items.
 */
package com.ralneza.mod_select.bean

import java.io.Serializable

data class SelectArrayBean(
    val items : List<SelectVideoBean>
): Serializable{

}
