/*
 * Serializable ad record with display counts and type, a target url and an image, plus a class and
 * method name.
 */
package com.elletra.basicmodule.bean

import java.io.Serializable

data class AdBean(
    val number: Int,
    val show: Int,
    val adname: String,
    val id: Int,
    val type: Int,
    val ad_url: String,
    val classname: String,
    val methodname: String,
    val ad_image: String,
    val show_num: Int,
    val show_type: Int
) : Serializable {

}
