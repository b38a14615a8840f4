/*
 * Holds an optional background color and a radius that defaults to -1f.
 */
package com.elletra.basicmodule.ktx

class ViewBgOption {
    var color: Int? = null
    var radius: Float = -1f
}
