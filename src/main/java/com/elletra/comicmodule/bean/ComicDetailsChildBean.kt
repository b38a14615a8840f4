/*
 * Names a chapter by comic id, index and title, nested in ComicDetailsBean.
 */
package com.elletra.comicmodule.bean

import java.io.Serializable

data class ComicDetailsChildBean(
    val id: Int,
    val cartoonid: Int,
    val chapter_index: Int,
    val chapter_name: String
) : Serializable
