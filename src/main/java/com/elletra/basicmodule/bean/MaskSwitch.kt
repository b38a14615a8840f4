/*
 * Carries a single integer status in a serializable wrapper.
 */
package com.elletra.basicmodule.bean

import java.io.Serializable

data class MaskSwitch(val status: Int): Serializable
