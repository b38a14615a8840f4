/*
 * Holds one author gallery cover entry; only like_num and is_like are var, so they can change in
 * place.
 */
package com.elletra.basicmodule.bean

data class AuthorGalleryComicCoverBean(
        val id: Int,
        val type: Int,
        val title: String,
        val thumb: String,
        val description: String,
        val user_id: Int,
        val author: String,
        val views: Int,
        var like_num: Int,
        var is_like: Boolean

)
