/*
 * Groups a mutable list of ComicPreviewBean rows with a name, cartoon id, count, type and button
 * texts.
 */
package com.elletra.comicmodule.bean

data class ComicPreviewWrapperBean(
    val list: MutableList<ComicPreviewBean>,
    val name: String,
    val cartoonid: Int,
    val count: Int,
    var type: Int,
    var btn1: String,
    var btn2: String,
    var btn2_tip: String
)
