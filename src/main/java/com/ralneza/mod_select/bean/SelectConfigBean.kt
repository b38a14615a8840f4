/*
 * Serializable, read-only bundle of tip text, button label, image and a SelectVideoBean list.
 */
package com.ralneza.mod_select.bean

import java.io.Serializable

data class SelectConfigBean(
    val type : Int,
    val tips_content : String,
    val tips_btn : String,
    val image : String,
    val tip_type : Int,
    val video:List<SelectVideoBean>
): Serializable{
}
