/*
 * Holds one banner entry as immutable data: display fields such as title and thumb, plus url, ids,
 * classname, methodname, keywords and a jump value.
 */
package com.elletra.basicmodule.bean

data class BannerBean(
        val id: Int,
        val type: Int,
        val title: String,
        val thumb: String,
        val url: String,
        val book_id: Int,
        val data_id: Int,
        val is_static: Int,
        val classname: String,
        val methodname: String,
        val is_custom: Int,
        val keywords: String,
        val contentid: Int,
        val description: String,
        val jump: Int
)
