/*
 * Carries one image entry's id, URL, list order and size as a serializable row, with itemType
 * (default 0) exposed through MultiItemEntity so a multi-type adapter can pick a layout per row.
 */
package com.elletra.comicmodule.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class ComicPreviewBean(
    val id: Int,
    val cartoonid: Int,
    var url: String,
    val listorder: Int,
    val width: Float,
    val height: Float,
    val name: String,
    val total: Int,
    var isAd: Boolean = false,
    override var itemType: Int = 0
) : Serializable,
    MultiItemEntity {
    /**
     * Only id, cartoonid, url, listorder, width and height appear; name, total, isAd and itemType
     * are left out of the string.
     */
    override fun toString(): String {
        return "ComicPreviewBean(id=$id, cartoonid=$cartoonid, url='$url', listorder=$listorder, width=$width, height=$height)"
    }
}
