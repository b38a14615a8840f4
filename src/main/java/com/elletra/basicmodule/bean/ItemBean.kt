/*
 * Describes one serializable list entry with thumbnails, category, tags and view count.
 */
package com.elletra.basicmodule.bean

import java.io.Serializable

/**
 * Only tag and isSelect can change after construction.
 */
data class ItemBean(
    val id: Int, val title: String, val thumb: String, val horizontal_thumb: String,
    val category_name: String,
    var tag: List<String>,
    val description: String, val views: Int,
    val is_custom: Int, var isSelect: Boolean = false,
    //角标样式
    val corner_mark: Int
) : Serializable
