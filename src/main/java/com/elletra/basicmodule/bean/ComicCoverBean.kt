/*
 * Models one row of a multi-type list whose layout is picked by itemType, matching the companion
 * constants. The primary constructor carries comic data, while the secondary constructors build
 * non-comic rows with id -1 and blank fields, one setting title and the other isShow.
 */
package com.elletra.basicmodule.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ComicCoverBean(
        var id: Int,
        var title: String,
        var thumb: String,
        var url: String,
        var author: String,
        var views: Int,
        var score: Float,
        var description: String,
        var isend: Int,
        var is_collect: Boolean,
        var isSelect: Boolean = false) : MultiItemEntity, AdvertisementEntity {
    /**
     * Defaults to 0, which is TYPE_COMIC_COVER, so objects built by the primary constructor are
     * cover rows.
     */
    override var itemType: Int = 0
    override var isShow: Boolean = false

    constructor(title: String, itemType: Int) : this(-1, title, "", "", "", 0, 0f, "", 0, false, false) {
        this.title = title
        this.itemType = itemType
    }

    constructor(itemType: Int, isShow: Boolean) : this(-1, "", "", "", "", 0, 0f, "", 0, false, false) {
        this.isShow = isShow
        this.itemType = itemType
    }

    /**
     * Written by hand so itemType and isShow, being body properties, appear in the output; the
     * generated equals and hashCode still ignore them.
     */
    override fun toString(): String {
        return "ComicCoverBean(id=$id, title='$title', thumb='$thumb', url='$url', author='$author', views=$views, score=$score, description='$description', isend=$isend, is_collect=$is_collect, isSelect=$isSelect, itemType=$itemType, isShow=$isShow)"
    }

    companion object {
        const val TYPE_COMIC_COVER = 0
        const val TYPE_TITLE = 1
        const val TYPE_COMIC_COVER_BOTTOM = 2
        const val TYPE_ADVERTISEMENT = 4
    }
}
