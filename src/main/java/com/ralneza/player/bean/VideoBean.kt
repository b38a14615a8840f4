/*
 * Describes one recommended video; pay_type and views can change, and views starts at 0.
 */
package com.ralneza.player.bean

import java.io.Serializable

data class VideoBean(
    val id: Int,
    val title: String,
    val thumb: String,
    val url: String,
    var pay_type: Int,
    var views: Int = 0
) : Serializable
