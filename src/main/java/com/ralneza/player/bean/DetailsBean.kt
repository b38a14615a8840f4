/*
 * Carries one video's detail fields as returned by getVideoDetails; is_collect defaults to 0 when
 * not passed, and Serializable allows Java serialization of the whole object.
 */
package com.ralneza.player.bean

import java.io.Serializable

data class DetailsBean(
    val id: String,
    val title: String,
    val thumb: String,
    val url: String,
    val views: Int,
    val tag: MutableList<String>,
    val is_collect: Int = 0,
    val playtime_seconds: Int,
    val playtime_string: String,
    val width: Int,
    val height: Int
) : Serializable
