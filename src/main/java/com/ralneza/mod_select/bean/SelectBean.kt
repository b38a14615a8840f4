/*
 * Serializable item record whose fields are all mutable; is_collect is stored as an Int.
 */
package com.ralneza.mod_select.bean

import java.io.Serializable

data class SelectBean(
    var id: Int,
    var title: String,
    var url: String,
    var views: Int,
    var is_collect: Int,
    var collect_num: Int,
    var mdid : String
): Serializable {

}
