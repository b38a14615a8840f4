/*
 * Serializable list item with title, thumbnail, description, view count, tags and corner-mark
 * code.
 */
package com.elletra.basicmodule.bean

import java.io.Serializable

data class SelectBean(
    val id: Int,
    val title: String,
    val thumb: String,
    val description: String,
    val views: Int,
    val tag: MutableList<String>,
    val is_custom: Int,
    val corner_mark: Int //角标
) : Serializable {

}
