/*
 * Pairs a playback speed with a mutable selection flag that starts unselected.
 */
package com.ralneza.player.bean

data class SpeedBean(val speed: Float, var isSelect: Boolean = false)
