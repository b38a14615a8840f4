/*
 * Describes one comic and its record entry; both types are Serializable, so the whole object can
 * be serialized.
 */
package com.elletra.comicmodule.bean

import java.io.Serializable

/**
 * Only the collect and like counts and flags are var, so they can change in place.
 */
data class ComicDetailsBean(
    val id: Int,
    val title: String,
    val author: String,
    val thumb: String,
    val description: String,
    val views: Int,
    val tag: List<String>,
    var collect_num: Int,
    var is_like: Int,
    var like_num: Int,
    var is_collect: Int,
    val is_sensitive: Int,
    val finish: Int,
    val is_custom: Int,
    val corner_mark: Int,
    val record: ComicDetailsChildBean
) : Serializable
